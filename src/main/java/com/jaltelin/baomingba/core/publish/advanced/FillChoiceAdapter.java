/*
 * Supplies one editable row per entry of a choice list, which ExpandListAdapter draws. addChoice
 * appends an empty entry to the very list object given to the constructor and asks for a redraw.
 * Each row shows its entry's text, a hint built from its position, and a separator.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ExpandListAdapter;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.List;

class FillChoiceAdapter extends ExpandListAdapter {
    private Context context;
    private List<String> choices;

    public FillChoiceAdapter(Context context, List<String> choices) {
        this.context = context;
        this.choices = choices;
    }

    public void addChoice() {
        choices.add("");
        notifyDataChanged();
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {

        final View layout = LayoutInflater.from(context).inflate(R.layout.item_fill_choice, parent, false);
        EditText choiceTitle = (EditText) layout.findViewById(R.id.choice_title_input);

        choiceTitle.setTag(position);
        View separator = layout.findViewById(R.id.seperator);
        choiceTitle.setHint("请输入选项" + StringUtil.chineseNumeral(position));
        choiceTitle.setText(choices.get(position));
        // Only the last row hides its separator, so with three choices only position 2 has no line
        // below it.
        if(position == getCount() - 1){
            separator.setVisibility(View.GONE);
        }
        return layout;
    }


    @Override
    public int getCount() {
        return choices.size();
    }

}
