/*
 * Marker interface with no methods; implementers are Java-serializable through Serializable.
 */
package com.jaltelin.baomingba.model.discover;

import java.io.Serializable;

public interface ISearchItemEntry extends Serializable{
}
