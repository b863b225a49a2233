/*
 * Reads and replaces the locally stored ValidateIdFlow rows through ActiveAndroid.
 * listValidateIdFlows returns all rows, newest first. saveValidateIdFlows deletes the whole table
 * and saves the given list in one transaction, so the old rows give way only if every new row
 * saves.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.jaltelin.baomingba.data.db.schema.ValidateIdFlow;

import java.util.List;

public class ValidateIdFlowDaoImpl implements ValidateIdFlowDao {

    @Override
    public List<ValidateIdFlow> listValidateIdFlows() {
        // Newest flows first, by the createTime column.
        return new Select().from(ValidateIdFlow.class).orderBy("createTime DESC").execute();
    }

    /**
     * With an empty list the delete still commits and the table ends up empty. With a null list
     * the loop throws inside the try, the method returns null, and the delete is rolled back.
     */
    @Override
    public List<ValidateIdFlow> saveValidateIdFlows(List<ValidateIdFlow> validateIdFlows) {

        // The delete and the saves share one transaction: if any save throws, nothing is marked
        // successful and endTransaction rolls the delete back too, so the old rows stay.
        ActiveAndroid.beginTransaction();
        new Delete().from(ValidateIdFlow.class).execute();

        try {

            for (ValidateIdFlow flows : validateIdFlows) {
                flows.save();
            }

            // Only reached after the last save returns normally; without this call, endTransaction
            // discards both the delete and the saves.
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            // The input list is returned whether or not the save committed.
            return validateIdFlows;
        } finally {
            // Always runs, so the transaction opened above is closed whether the loop finished,
            // threw or returned early.
            ActiveAndroid.endTransaction();
        }

        return validateIdFlows;
    }
}
