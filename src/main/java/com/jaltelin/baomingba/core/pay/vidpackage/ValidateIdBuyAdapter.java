/*
 * Shows the purchasable verification-ID packages as a single-select list and reports the chosen
 * quantity and price through a Delegate. Each row is either a fixed package or the one custom row
 * (type 0), where the user types a quantity. A click, or focus on the custom field, marks one
 * position in the shared states map and asks the delegate to redraw. getView then rebinds every
 * visible row, and afterSelected ticks the chosen row and computes its price. A fixed package is
 * priced as fee times discount. A custom quantity uses the discount of the largest bound package
 * whose count it reaches. Prices are worked in cents, rounded up, then turned into a string by
 * MoneyUtil.
 */
package com.jaltelin.baomingba.core.pay.vidpackage;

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
import java.util.Map;

public class ValidateIdBuyAdapter extends DataListAdapter<ValidateIdPackageItem> {

    protected Delegate mDelegate;
    /**
     * Selection state keyed by the position written as a string. After a click exactly one
     * existing key is true. afterSelected adds a false entry for any bound position that has none,
     * so the reset loops only cover positions that have been bound.
     */
    HashMap<String,Boolean> states= new HashMap<>();
    /**
     * Fixed packages keyed by id, stored the first time each is bound. calculateCustomizeMoney
     * picks its discount tier from these, so only packages whose rows have been bound take part.
     */
    HashMap<Integer, ValidateIdPackageItem> sortMap = new HashMap<>();
    /**
     * Last text typed into the selected custom row, shared by all holders. afterSelected writes it
     * back when that row is rebound, so the quantity survives view recycling and redraws.
     */
    String selfEditTextString = "";
    public ValidateIdBuyAdapter(Context context){
        super(context);
    }

    /**
     * Implemented by the host. It receives each computed total, and its notifyDataSetChanged
     * redraw is what makes afterSelected refresh every row after a selection.
     */
    public interface Delegate {
        void calculateTotalMoney(Integer vidId, Integer count, String cost);
        void notifyDataSetChanged();
    }

    class ViewHolder{
        @Bind(R.id.bmb_vid_package_discount_icon) ImageView discountImageView;
        @Bind(R.id.bmb_vid_package_count) TextView countTextView;
        @Bind(R.id.bmb_vid_package_self_count) EditText selfEditText;//自定义数量的编辑框

        final ValidateIdBuyAdapter adapter;
        @Bind(R.id.bmb_vid_package_item_checkbox) ImageView checkboxImageView;
        View rootView;
        TextWatcher textWatcher;

        public ViewHolder(final ValidateIdBuyAdapter adapter, View root) {
            this.adapter = adapter;
            this.rootView = root;
            ButterKnife.bind(this, root);
        }

        /**
         * Sets the visible count; only the custom row shows the edit box. Fixed packages are
         * registered in sortMap here, before afterSelected can need them for a custom calculation.
         */
        public void bindData(Context context, ValidateIdPackageItem item){

            //显示数量,区分自定义
            switch (item.getType()){
                case 0:
                    countTextView.setText("自定义");
                    selfEditText.setVisibility(View.VISIBLE);
                    break;
                default:
                    selfEditText.setVisibility(View.GONE);
                    countTextView.setText(item.getCount()+"");
                    if (!sortMap.containsKey(item.getId())){
                        sortMap.put(item.getId(), item);
                    }
                    break;
            }

            if (!StringUtil.isBlank(item.getImage()))
                ImageHelper.getInstance().display(item.getImage(), discountImageView);

        }

        /**
         * Holders are recycled, so every call replaces the listeners to capture the current item
         * and position.
         */
        public void bindListener(final ValidateIdPackageItem item, final int position){
            //点击条目时只选中当前项

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clears every known key before marking this row, which keeps the selection
                    // single; the redraw then lets afterSelected tick or untick each visible row.
                    for (String key: states.keySet()){
                        states.put(key,false);
                    }
                    states.put(String.valueOf(position), true);
                    mDelegate.notifyDataSetChanged();
                }
            });

            //自定义
            selfEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus){
                        for (String key: states.keySet()){
                            states.put(key,false);
                        }
                        states.put(String.valueOf(position), true);
                        mDelegate.notifyDataSetChanged();
                    }

                }
            });

            // Removes the watcher left by the previous item bound to this recycled holder; without
            // this, typing would also run calculations for a stale item.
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

                    // A leading zero is replaced by "1", so "05" becomes "1". The setText call
                    // runs this method again with "1", which does not start with 0, so it stops
                    // there.
                    if (s.toString().startsWith("0")){
                        selfEditText.setText("1");
                        selfEditText.setSelection(1);
                    }
                    // Only the selected custom row reports a total. This check comes after the
                    // zero correction, so the calculation reads the corrected text.
                    if (item.getType()==0 && checkboxImageView.isSelected()){
                        //计算自定义金额
                        selfEditTextString = selfEditText.getText().toString();
                        calculateCustomizeMoney(item);
                    }

                }
            };
            selfEditText.addTextChangedListener(textWatcher);


        }

        /**
         * Runs after bindListener on every bind, so the setText calls below fire the new watcher.
         */
        public void afterSelected(final ValidateIdPackageItem item, final int position){
            boolean isChecked;
            if (states.get(String.valueOf(position)) != null && states.get(String.valueOf(position))){
                isChecked = true;
            }else {
                states.put(String.valueOf(position), false);
                isChecked = false;
            }
            checkboxImageView.setSelected(isChecked);

            // Setting the saved text fires the watcher, and because the checkbox is already
            // selected this recomputes and reports the custom total on each redraw.
            if (item.getType()==0 && checkboxImageView.isSelected()){
                selfEditText.setText(selfEditTextString);
                InputMethodManager inputManager =(InputMethodManager)adapter.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.showSoftInput(selfEditText, 2);
                }
            }
            else if (checkboxImageView.isSelected()){

                // A selected fixed package clears any custom text, drops focus, hides the keyboard
                // and reports its own price.
                selfEditText.setText("");
                selfEditText.clearFocus();
                InputMethodManager imm = (InputMethodManager)adapter.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(selfEditText.getWindowToken(), 0);
                }

                calculatePackageMoney(item);

            }
            else {
                selfEditText.setText("");
                selfEditText.clearFocus();
                InputMethodManager imm = (InputMethodManager)adapter.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(selfEditText.getWindowToken(), 0);
                }
            }

        }

        /**
         * Price in cents is ceil(fee × discount). For example, fee 1000 with discount 0.85 gives
         * 850, which is passed to centsToYuanGrouped along with the package count.
         */
        public void calculatePackageMoney(ValidateIdPackageItem item){

            Integer vid = item.getId();
            Integer validateCount = item.getCount();
            Integer origPrice = item.getFee();
            Double discount =item.getDiscount();

            Long result = (Double.valueOf(Math.ceil(origPrice * discount))).longValue();
            String discountPrice = "0.00";
            try{
                discountPrice= MoneyUtil.centsToYuanGrouped(result);
            }catch (Exception e){
                e.printStackTrace();
            }

            adapter.mDelegate.calculateTotalMoney(vid, validateCount, discountPrice);
        }

        public void calculateCustomizeMoney(ValidateIdPackageItem item){

            Integer vid = item.getId();
            Integer validateCount = 0;
            try {
                // Blank or non-numeric text leaves the quantity at 0, so the reported price is 0.
                validateCount =StringUtil.isBlank(selfEditText.getText().toString())? 0: Integer.valueOf(selfEditText.getText().toString());
            }catch (Exception e){
                e.printStackTrace();
            }

            Integer origPrice = item.getFee();
            Double discount =item.getDiscount();
            Double discountSum = 0.0;
            boolean flag = true;

            //对自定义进行处理
            List<Map.Entry<Integer,ValidateIdPackageItem>> list = new ArrayList<Map.Entry<Integer,ValidateIdPackageItem>>(sortMap.entrySet());

            //然后通过比较器来实现排序
            Collections.sort(list,new Comparator<Map.Entry<Integer,ValidateIdPackageItem>>() {
                //按数量降序排序
                public int compare(Map.Entry<Integer, ValidateIdPackageItem> o1,
                                   Map.Entry<Integer, ValidateIdPackageItem> o2) {
                    return o2.getValue().getCount().compareTo(o1.getValue().getCount());
                }
            });

            // Tiers are tried from the largest count down, and the first one the entered quantity
            // reaches wins. With fee 100 and tiers of 10 at 0.8 and 5 at 0.9, entering 7 skips 10
            // and matches 5, giving ceil(100 × 7 × 0.9) = 630 cents.
            for (Map.Entry<Integer,ValidateIdPackageItem> mapping:list){

                if (validateCount >= mapping.getValue().getCount()){
                    flag = false;
                    Double result = Math.ceil((double) origPrice * validateCount * mapping.getValue().getDiscount());
                    discountSum = result;
                    break;
                }
            }

            // No tier is reached, for example 3 entered against tiers 10 and 5, so the custom
            // item's own discount is used.
            if (flag){//未达到任何套餐数量,按本项折扣计算
                discountSum = Math.ceil((double) origPrice * validateCount * discount);
            }

            Long result = discountSum.longValue();
            String discountPrice = "0.00";
            try{
                discountPrice= MoneyUtil.centsToYuanGrouped(result);
            }catch (Exception e){
                e.printStackTrace();
            }
            adapter.mDelegate.calculateTotalMoney(vid, validateCount, discountPrice);
        }

    }

    /**
     * The call order matters. bindData registers tiers, bindListener installs the watcher, and
     * afterSelected then sets text that triggers it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_vid_package, parent,false);
            holder = new ViewHolder(ValidateIdBuyAdapter.this,
                    convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ValidateIdPackageItem item = getItem(position);
        holder.bindData(mContext, item);
        holder.bindListener(item, position);
        holder.afterSelected(item, position);
        return convertView;
    }

    /**
     * Must be set before any row can be clicked or bound as selected, since both paths call
     * mDelegate.
     */
    public void setDelegate(Delegate delegate) {
        this.mDelegate = delegate;
    }

}
