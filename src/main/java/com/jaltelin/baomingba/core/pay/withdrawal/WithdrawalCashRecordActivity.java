/*
 * Shows the user's withdrawal records as a paged list of 20 per request. onCreate inflates the
 * layout, opens a loading dialog and requests the first page from getCashList, with
 * RecordPageLoadCallback handling the reply. When the list view asks for more through onLoadBegin,
 * the same request goes out with RecordPageAppendCallback instead. Both callbacks receive the
 * activity and can reach lastAnchor, the adapter, the list, the empty view and the dialog through
 * package-visible fields. RecordAdapter turns each CashWithdrawalRecordModel into a row with
 * amount, date and status, and a tap on a row goes to RecordItemClickListener.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.component.customView.BMBLoadMoreListView;
import com.jaltelin.baomingba.component.customView.LoadBeginListener;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.model.CashWithdrawalRecordModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.MoneyUtil;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawalCashRecordActivity extends BMBBaseActivity implements LoadBeginListener {
    RecordAdapter recordAdapter;
    /**
     * Raw list handed to the adapter right after the first request is sent; it starts empty, so
     * the list shows no rows until data is supplied.
     */
    private ArrayList records;
    String lastAnchor;
    BMBLoadMoreListView recordListView;
    ProgressDialog loadingDialog;
    LinearLayout emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_withdrawal_cash_record);
        recordListView = (BMBLoadMoreListView) this.findViewById(R.id.records);
        emptyView = (LinearLayout) this.findViewById(R.id.empty_record);
        // Cleared so the first getCashList call sends a null anchor.
        lastAnchor=null;
        recordAdapter = new RecordAdapter(this,this);
        records = new ArrayList();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle(getString(R.string.pay_wc_loading));
        loadingDialog.show();
        // The reply is delivered on the main thread only after onCreate returns, so the adapter,
        // list and load-more handler set up below are in place before RecordPageLoadCallback runs.
        loadRecords();
        recordAdapter.resetData(records);
        recordListView.setAdapter(recordAdapter);
        recordListView.setLoadMoreHandler(this);
        recordAdapter.notifyDataSetChanged();
    }

    void loadRecords() {
        HttpClient.getService()
                .getCashList(this.lastAnchor, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecordPageLoadCallback(this));
    }

    /**
     * Same request as loadRecords with the current lastAnchor; only the callback differs.
     */
    void loadMoreRecords(){
        HttpClient.getService()
                .getCashList(this.lastAnchor, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecordPageAppendCallback(this));
    }

    @Override
    public void onLoadBegin() {
        DebugLog.logDebug("xxx", "onLoadBegin");
        loadMoreRecords();
    }

    class RecordAdapter extends DataListAdapter<CashWithdrawalRecordModel> {
        final WithdrawalCashRecordActivity activity;

        public RecordAdapter(WithdrawalCashRecordActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public String getLastAnchor() {
            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A row is inflated and given a ViewHolder only when there is no view to reuse;
            // otherwise the holder stored in the tag is reused. Inflating with a null parent means
            // the layout params of the row's root are not applied.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_pay_withdrawal_cash_record_item, null);
                holder = new ViewHolder(this, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // mData is the list given to resetData, so position must fall within it.
            CashWithdrawalRecordModel data = mData.get(position);
            // Both binds run on every call because one holder serves many records as rows are
            // reused.
            holder.bindData(data);
            holder.bindClick(data);
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.type)
            TextView typeTV;

            @Bind(R.id.number)
            TextView numberTV;

            @Bind(R.id.time)
            TextView timeTV;

            @Bind(R.id.status)
            TextView statusTV;

            @Bind(R.id.item_wrapper)
            LinearLayout itemWrapper;
            /**
             * Used to reach the activity for string resources.
             */
            final RecordAdapter adapter;
            public ViewHolder(RecordAdapter adapter, View view) {
                this.adapter = adapter;
                ButterKnife.bind(this, view);
            }

            void bindData(CashWithdrawalRecordModel model) {
                typeTV.setText(R.string.pay_wc_title);
                try {
                    // The amount is shown with a leading minus sign. If getCashNum cannot be
                    // turned into a Long, the stack trace is printed and numberTV keeps its
                    // previous text.
                    numberTV.setText("-"+MoneyUtil.centsToYuanGrouped(Long.valueOf(model.getCashNum())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                timeTV.setText(DateTimeUtils.formatDate(model.getApplyTime()));
                // 5: under review, 6: paid out, 7: failed
                switch (model.getWithdrawStatus()) {
                    case 5:
                        statusTV.setText(adapter.activity.getString(R.string.pay_wc_status_verifying3));
                        statusTV.setTextColor(0xFFFF711B);
                        break;
                    case 6:
                        statusTV.setText(adapter.activity.getString(R.string.pay_wc_status_success));
                        statusTV.setTextColor(0xFF888888);
                        break;
                    case 7:
                        statusTV.setText(adapter.activity.getString(R.string.pay_wc_status_failed));
                        statusTV.setTextColor(0xFFFF711B);
                        break;
                }
            }

            void bindClick(CashWithdrawalRecordModel model) {
                // A new listener on each bind carries this holder and the current model, so a
                // reused row opens the record it now shows.
                itemWrapper.setOnClickListener(new RecordItemClickListener(this,model));
            }
        }
    }
}
