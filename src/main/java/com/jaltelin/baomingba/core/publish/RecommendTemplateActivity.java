/*
 * Lists recommended templates for a scene: onCreate reads the scene id and the result flag,
 * attaches an adapter and asks RecommendTemplatePresenter to load the templates. Those come back
 * through showRecommendTemplates, or a failure through onTemplateLoadError; both end the loading
 * view. The customize button opens PublishEventActivity in mode 1001 with the same scene id and
 * closes this screen.
 */
package com.jaltelin.baomingba.core.publish;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.model.RecommendTemplateModel;

import java.util.ArrayList;
import java.util.List;

public class RecommendTemplateActivity extends BMBBaseActivity implements RecommendTemplateView {

    /**
     * -1 when the extra is absent; passed unchanged to the load and to the customize intent.
     */
    int sceneId;
    String templateSource;
    boolean needSetResult = false;
    List<RecommendTemplateModel> templates = new ArrayList<>();
    @Bind(R.id.template_list)
    ListView mTemplateList;
    private RecommendTemplatePresenter presenter;
    private RecommendTemplateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_template);
        ButterKnife.bind(this);
        // The loading view covers the list until one of the two presenter callbacks dismisses it.
        showLoadingView(R.id.template_list);
        if (getIntent() != null) {
            sceneId = getIntent().getIntExtra("SCENE_ID", -1);
            needSetResult = getIntent().getBooleanExtra("INTENT_NEED_SET_RESULT", false);
        }
        adapter = new RecommendTemplateAdapter(this, this);
        mTemplateList.setAdapter(adapter);
        presenter = new RecommendTemplatePresenter(this);
        setPresenter(presenter);
        presenter.loadRecommendTemplates(sceneId);
    }

    @OnClick(R.id.recommend_customize)
    public void onRecommendCustomize() { // skip to PublishEventActivity
        Intent intent = new Intent(this, PublishEventActivity.class);
        intent.putExtra("INTENT_PUBLISH_MODE", 1001);
        intent.putExtra("INTENT_HAS_RECOMMEND_TEMPLATE", false);
        intent.putExtra("INTENT_SCENE_ID", sceneId);
        startActivity(intent);
        finish();
    }

    @Override
    public void showRecommendTemplates(List<RecommendTemplateModel> templates, String source) {
        dismissLoadingView();
        // A null list is stored as an empty one, and the adapter is notified only for a non-null
        // list.
        this.templates = templates != null ? templates : new ArrayList<RecommendTemplateModel>();
        // Source is stored as given, even when the list was null.
        this.templateSource = source;
        if (this.templates != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onTemplateLoadError(int errorCode) {
        // Any error code leads to the same dialog message.
        dismissLoadingView();
        new MessageDialog(this).setMessage("获取官方模板失败").show();
    }
}
