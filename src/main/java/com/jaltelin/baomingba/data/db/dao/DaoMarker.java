/*
 * Declares no methods; implementing it only gives a class this shared type.
 */
package com.jaltelin.baomingba.data.db.dao;

public interface DaoMarker {
}
