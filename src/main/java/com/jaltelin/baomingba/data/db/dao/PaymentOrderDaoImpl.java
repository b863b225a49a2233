/*
 * Reads and replaces the locally stored PaymentOrder rows through ActiveAndroid. listPaymentOrders
 * returns every row, newest first. savePaymentOrders swaps the whole table for the given list
 * inside one transaction, so after a committed save the table holds just that list.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.jaltelin.baomingba.data.db.schema.PaymentOrder;

import java.util.List;

public class PaymentOrderDaoImpl implements PaymentOrderDao {

    @Override
    public List<PaymentOrder> listPaymentOrders() {
        // Newest orders first, by the createTime column.
        return new Select().from(PaymentOrder.class).orderBy("createTime DESC").execute();
    }

    /**
     * If the list is null, the for-each throws NullPointerException inside the try. The catch then
     * returns null, and endTransaction runs without the success mark, so the delete is undone. An
     * empty list commits the delete and leaves the table empty.
     */
    @Override
    public List<PaymentOrder> savePaymentOrders(List<PaymentOrder> paymentOrders) {

        // The delete and the saves share one transaction: if any save throws, nothing is marked
        // successful and endTransaction rolls the delete back too, so the old rows stay.
        ActiveAndroid.beginTransaction();
        // The delete runs after beginTransaction, so it only becomes permanent once every save
        // below has finished.
        new Delete().from(PaymentOrder.class).execute();

        try {

            for (PaymentOrder orders : paymentOrders) {
                orders.save();
            }

            // Reached only when every save returned without throwing, so this is the single point
            // that lets the delete and the inserts commit together.
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            // The input list is returned whether or not the save committed.
            return paymentOrders;
        } finally {
            // Runs on every path out of the try, including the early return in the catch. It
            // commits or rolls back, and it closes the transaction opened above.
            ActiveAndroid.endTransaction();
        }

        return paymentOrders;
    }
}
