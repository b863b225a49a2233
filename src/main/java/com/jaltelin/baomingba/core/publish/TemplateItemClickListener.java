/*
 * Handles a tap on one recommended template in one of two ways, chosen by the activity's
 * needSetResult flag.
 */
package com.jaltelin.baomingba.core.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaltelin.baomingba.model.RecommendTemplateModel;

class TemplateItemClickListener implements View.OnClickListener {
    final RecommendTemplateAdapter adapter;
    final RecommendTemplateModel model;

    TemplateItemClickListener(RecommendTemplateAdapter adapter, RecommendTemplateModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // When a result is wanted, the template's custom id goes back under custom_template_id
        // with RESULT_OK, and the activity closes.
        if (adapter.activity.needSetResult) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("custom_template_id", model.getCustomTemplateId());
            intent.putExtras(bundle);
            adapter.activity.setResult(Activity.RESULT_OK, intent);
            adapter.activity.finish();
        } else {
            // Otherwise the publish screen opens with mode 1001, the has-template flag and the
            // same id as the scene id, and this activity finishes.
            Intent intent = new Intent(adapter.context, PublishEventActivity.class);
            intent.putExtra("INTENT_PUBLISH_MODE", 1001);
            intent.putExtra("INTENT_HAS_RECOMMEND_TEMPLATE", true);
            intent.putExtra("INTENT_SCENE_ID", model.getCustomTemplateId());
            adapter.activity.startActivity(intent);
            adapter.activity.finish();
        }
    }
}
