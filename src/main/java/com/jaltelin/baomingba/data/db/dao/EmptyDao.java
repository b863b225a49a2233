/*
 * Implements DaoMarker and adds no fields or methods of its own.
 */
package com.jaltelin.baomingba.data.db.dao;

public class EmptyDao implements DaoMarker {
}
