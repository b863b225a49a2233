/*
 * Renders the SMS-package purchase list, keeps at most one row selected, and reports the selected
 * row's price to a Delegate. getView binds each row in three steps: bindData fills the text and
 * records fixed packages in sortMap, bindListener wires the click, focus and text listeners, and
 * afterSelected applies the selection held in states. Clicking a row or focusing the custom-count
 * field updates states and asks the delegate to refresh, which rebinds rows through getView. A
 * selected fixed package is priced by calculatePackageMoney. A selected custom row (type 0) is
 * priced by calculateCustomizeMoney, using the largest recorded package count that the entered
 * amount reaches.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.utils.MoneyUtil;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 短信包的购买列表
 */
public class ShortMessageBuyAdapter extends DataListAdapter<ShortMessagePackageItem> {

    /**
     * Selection flags keyed by row position as a String. Each click or focus resets every existing
     * key before setting one to true, so at most one is true. A position has no key until
     * afterSelected adds false for it.
     */
    HashMap<String, Boolean> states = new HashMap<>();

    /**
     * Fixed packages (type other than 0) keyed by id, added the first time bindData sees each id.
     * calculateCustomizeMoney takes discount tiers only from packages present here.
     */
    HashMap<Integer, ShortMessagePackageItem> sortMap = new HashMap<>();

    /**
     * Last text of the custom-count field, shared by every row holder. afterSelected writes it
     * back into the field, so rebinding the selected custom row keeps what was typed.
     */
    String selfEditTextString = "";

    /**
     * Must be set through setDelegate before a row is clicked or a selected row is bound, because
     * the listeners and price calculations call it without a null check.
     */
    protected Delegate mDelegate;

    public interface Delegate {
        void notifyDataSetChanged();
        /**
         * Receives the package id, a message count and the string from
         * MoneyUtil.centsToYuanGrouped, or "0.00" when that call throws.
         */
        void calculateTotalMoney(Integer packageId, Integer messageCount, String price);
    }

    public ShortMessageBuyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sms_package, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ShortMessagePackageItem item = getItem(position);

        // bindListener must run before afterSelected. afterSelected may set the custom field's
        // text, and the newly attached TextWatcher reacts to that change by recomputing the custom
        // price.
        viewHolder.bindData(mContext, item);
        viewHolder.bindListener(item, position);
        viewHolder.afterSelected(item, position);

        return convertView;
    }

    /**
     * Holds one row's views. A holder is reused along with its convertView, so each bind must
     * reset the listeners and text for the new item and position.
     */
    class ViewHolder {
        @Bind(R.id.bmb_sms_package_discount_icon) ImageView discountImageView;
        @Bind(R.id.bmb_sms_package_count) TextView countTextView;
        @Bind(R.id.bmb_sms_package_self_count) EditText selfEditText;
        @Bind(R.id.bmb_sms_package_item_checkbox) ImageView checkboxImageView;

        View rootView;
        /**
         * Watcher currently attached to selfEditText, kept so the next bind can detach it.
         */
        TextWatcher textWatcher;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        public void bindData(Context context, ShortMessagePackageItem item) {
            Integer type = item.getType();
            switch (type) {
                default:
                    selfEditText.setVisibility(View.GONE);
                    countTextView.setText(item.getCount() + "");
                    // Only the first item seen for an id is stored; a later item with the same id
                    // leaves the map unchanged.
                    if(!sortMap.containsKey(item.getId())) {
                        sortMap.put(item.getId(), item);
                    }
                    break;

                // 类型 0 为自定义数量
                case 0:
                    countTextView.setText("自定义");
                    selfEditText.setVisibility(View.VISIBLE);

                    break;
            }

            // 设置折扣图标
            if (!StringUtil.isBlank(item.getImage())) {
                ImageHelper.getInstance().display(item.getImage(), discountImageView);
            }
        }


        public void bindListener(final ShortMessagePackageItem item, final int position) {
            // 整个条目的点击
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every recorded flag before selecting this position, so a single row
                    // ends up selected. The delegate's refresh then rebinds rows, and
                    // afterSelected reads the new flags.
                    for (String itemKey : states.keySet()) {
                        states.put(itemKey, false);
                    }

                    states.put(String.valueOf(position), true);
                    mDelegate.notifyDataSetChanged();
                }
            });

            // 自定义数额输入框获得焦点时选中该条目
            selfEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                // Gaining focus selects this row the same way a row click does; losing focus
                // changes nothing.
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        for (String itemKey : states.keySet()) {
                            states.put(itemKey, false);
                        }

                        states.put(String.valueOf(position), true);
                        mDelegate.notifyDataSetChanged();
                    }
                }
            });

            // Detach the watcher from the previous bind. Otherwise the old one, which holds a
            // stale item and position, would keep firing alongside the new one.
            if (textWatcher != null) {
                selfEditText.removeTextChangedListener(textWatcher);
            }
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String edittext = s.toString();

                    // A leading zero is replaced by "1", so typing "05" leaves "1". The setText
                    // call re-enters afterTextChanged with "1", which no longer starts with "0".
                    if (edittext.startsWith("0")) {
                        selfEditText.setText("1");
                        selfEditText.setSelection(1);
                    }

                    // Only a selected custom row saves the text and recomputes its price. The
                    // setText("") calls on other rows also reach here but are ignored.
                    if ((item.getType() == 0) && (checkboxImageView.isSelected())) {
                        selfEditTextString = selfEditText.getText().toString();
                        calculateCustomizeMoney(item);
                    }
                }
            };
            selfEditText.addTextChangedListener(textWatcher);
        }

        /**
         * Applies states to the checkbox, then sets up the custom field and keyboard. A position
         * missing from states is recorded as false, so later clicks reset it too.
         */
        public void afterSelected(ShortMessagePackageItem item, int position) {
            boolean isSelected = false;
            if (states.get(String.valueOf(position)) != null && states.get(String.valueOf(position))) {
                isSelected = true;
            } else {
                states.put(String.valueOf(position), false);
                isSelected = false;
            }
            checkboxImageView.setSelected(isSelected);

            if (item.getType() == 0 && checkboxImageView.isSelected()) {
                // Restoring the saved text fires the watcher, which recomputes and reports the
                // custom price.
                selfEditText.setText(selfEditTextString);
                InputMethodManager inputManager = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.showSoftInput(selfEditText, InputMethodManager.SHOW_FORCED);
                }
            } else {
                // Every row other than the selected custom one has its field emptied, its focus
                // cleared and the keyboard hidden. Only a selected fixed package also reports its
                // price.
                if (checkboxImageView.isSelected()) {
                    selfEditText.setText("");
                    selfEditText.clearFocus();
                    InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(selfEditText.getWindowToken(), 0);
                    }
                    calculatePackageMoney(item);
                } else {
                    selfEditText.setText("");
                    selfEditText.clearFocus();
                    InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(selfEditText.getWindowToken(), 0);
                    }
                }
            }
        }

        /**
         * Prices a fixed package as fee times discount, rounded up. For example, fee 999 and
         * discount 0.5 give ceil(499.5) = 500, which goes to MoneyUtil.centsToYuanGrouped; if that
         * call throws, "0.00" is reported instead.
         */
        public void calculatePackageMoney(ShortMessagePackageItem item) {
            Integer id = item.getId();
            Integer count = item.getCount();
            Integer fee = item.getFee();
            Double discount = item.getDiscount();
            Long realTotalFee = Double.valueOf(Math.ceil(fee * discount)).longValue();
            String rightFee = "0.00";
            try {
                rightFee = MoneyUtil.centsToYuanGrouped(realTotalFee);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mDelegate.calculateTotalMoney(id, count, rightFee);
        }

        /**
         * Prices the custom row as the entered count times the custom item's fee times a discount
         * chosen from sortMap, rounded up.
         */
        public void calculateCustomizeMoney(final ShortMessagePackageItem item) {
            Integer id = item.getId();

            Integer selfCount = 0;
            try {
                // Blank text counts as 0. Text that fails Integer parsing, such as a number too
                // large for an int, also leaves 0.
                selfCount = StringUtil.isBlank(selfEditText.getText().toString()) ? 0 : Integer.valueOf(
                    selfEditText.getText().toString()).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Integer fee = item.getFee();
            Double discount = item.getDiscount();
            Long realTotalFee = 0l;

            Double realTotalDoubleFee = 0.0;
            boolean getDefaultPrice = true;
            List<HashMap.Entry<Integer, ShortMessagePackageItem>> list =
                new ArrayList<HashMap.Entry<Integer, ShortMessagePackageItem>>(sortMap.entrySet());
            // Sorts packages by count, largest first, so the loop below reaches the biggest tier
            // the count meets before any smaller one.
            Collections.sort(list, new Comparator<HashMap.Entry<Integer, ShortMessagePackageItem>>() {
                @Override
                public int compare(HashMap.Entry<Integer, ShortMessagePackageItem> e1, HashMap.Entry<Integer, ShortMessagePackageItem> e2) {
                    return e2.getValue().getCount().compareTo(e1.getValue().getCount());
                }
            });

            // Example: with packages of 1000 (discount 0.8) and 500 (0.9), an input of 700 skips
            // 1000 and takes the 0.9 discount. With fee 10 this gives ceil(700 * 10 * 0.9) = 6300.
            for (HashMap.Entry<Integer,ShortMessagePackageItem> e : list){
                // 当输入的数量大于或等于某个套餐数量时, 使用该套餐的折扣
                if (selfCount >= e.getValue().getCount()) {
                    getDefaultPrice = false;
                    realTotalDoubleFee = Double.valueOf(Math.ceil((double) selfCount * fee * e.getValue().getDiscount())).doubleValue();
                    break;
                }
            }

            // No package count was reached, as with input 0 or an empty sortMap, so the custom
            // item's own discount is used.
            if (getDefaultPrice) {
                realTotalFee = Double.valueOf(Math.ceil((double) selfCount * fee * discount)).longValue();
            } else {
                realTotalFee = realTotalDoubleFee.longValue();
            }


            String rightFee = "0.00";
            try {
                rightFee = MoneyUtil.centsToYuanGrouped(realTotalFee);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The entered count, not the item's own count, is reported as the message count.
            mDelegate.calculateTotalMoney(id, selfCount, rightFee);
        }
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }
}
