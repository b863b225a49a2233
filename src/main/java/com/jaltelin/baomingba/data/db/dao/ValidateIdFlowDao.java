/*
 * Contract for listing stored ValidateIdFlow entries and saving a list of them.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.jaltelin.baomingba.data.db.schema.ValidateIdFlow;

import java.util.List;

public interface ValidateIdFlowDao {
    List<ValidateIdFlow> listValidateIdFlows();

    List<ValidateIdFlow> saveValidateIdFlows(List<ValidateIdFlow> flows);
}
