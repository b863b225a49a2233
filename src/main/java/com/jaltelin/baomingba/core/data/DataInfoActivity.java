/*
 * Shows the current user's balance, package counts and activity statistics, with two line charts
 * and four progress bars. onCreate binds the views, shows a loading view and asks
 * DataInfoPresenter to fetch data. The presenter's callback later calls onDataInfoLoaded or
 * showMessage on the main thread. onDataInfoLoaded stores the response in mDataInfo, which every
 * chart, progress and text method reads, so none of them may run before it. Clicks on wrappers and
 * tip views all go through the single onClick, which opens other screens, dialogs or user lists.
 */
package com.jaltelin.baomingba.core.data;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.fans.FansActivity;
import com.jaltelin.baomingba.core.fans.FollowListActivity;
import com.jaltelin.baomingba.core.pay.smspackage.ShortMessageActivity;
import com.jaltelin.baomingba.core.pay.vidpackage.ValidateIdActivity;
import com.jaltelin.baomingba.core.pay.wallet.WalletActivity;
import com.jaltelin.baomingba.network.response.data.DataInfoResponse;
import com.jaltelin.baomingba.utils.NumberFormatUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 用户资产及数据统计展示
 */
public class DataInfoActivity extends BMBBaseActivity implements DataInfoView, View.OnClickListener{
    // 按钮设置, 我余额, 我的验证码, 我的短信
    private DataInfoActivity selfActivity;
    /**
     * The field groups below are filled by ButterKnife.bind in onCreate and are null until then.
     */
    @Bind(R.id.data_info_balance_wrapper) View mBalanceWrapper;
    @Bind(R.id.data_info_balance_count) TextView mBalanceCount;

    @Bind(R.id.data_info_vid_wrapper) View mVidWrapper;
    @Bind(R.id.data_info_vid_count) TextView mVidCount;

    @Bind(R.id.data_info_sms_wrapper) View mSmsWrapper;
    @Bind(R.id.data_info_sms_count) TextView mSmsCount;

    @Bind(R.id.data_info_pc_charts) LineChartView mPublishCharts;
    /**
     * The chart point and label lists are rebuilt from scratch on each chart setup call. They stay
     * null when the matching map in the response is null or empty.
     */
    private List<PointValue> publishPoints;
    private List<AxisValue> publishLabels;
    @Bind(R.id.data_info_sc_charts) LineChartView mSignUpCharts;
    private List<PointValue> signUpPoints;
    private List<AxisValue> signUpLabels;

    @Bind(R.id.data_info_vc_tips) View mVCTips;
    @Bind(R.id.data_info_today_vc) TextView mTodayVC;
    @Bind(R.id.data_info_total_vc) TextView mTotalVC;
    @Bind(R.id.data_info_vc_pass_bar) ProgressBar mVCProgressBar;
    @Bind(R.id.data_info_vc_pass_text) TextView mVCPassText;

    @Bind(R.id.data_info_bc_tips) View mBCTips;
    @Bind(R.id.data_info_today_bc) TextView mTodayBC;
    @Bind(R.id.data_info_total_bc) TextView mTotalBC;
    @Bind(R.id.data_info_bc_pass_bar) ProgressBar mBCProgressBar;
    @Bind(R.id.data_info_bc_pass_text) TextView mBCPassText;

    @Bind(R.id.data_info_sc_tips) View mSCTips;
    @Bind(R.id.data_info_today_sc) TextView mTodaySC;
    @Bind(R.id.data_info_total_sc) TextView mTotalSC;
    @Bind(R.id.data_info_sc_pass_bar) ProgressBar mSCProgressBar;
    @Bind(R.id.data_info_sc_pass_text) TextView mSCPassText;

    @Bind(R.id.data_info_pc_tips) View mPCTips;
    @Bind(R.id.data_info_today_pc) TextView mTodayPC;
    @Bind(R.id.data_info_total_pc) TextView mTotalPC;
    @Bind(R.id.data_info_pc_pass_bar) ProgressBar mPCProgressBar;
    @Bind(R.id.data_info_pc_pass_text) TextView mPCPassText;

    @Bind(R.id.data_info_avg_sc) TextView mAvgSC;
    @Bind(R.id.data_info_old_user_percent) TextView mOldUserPercent;

    @Bind(R.id.data_info_fans_count) TextView mFansCount;
    @Bind(R.id.data_info_follow_count) TextView mFollowCount;
    @Bind(R.id.data_info_fans_count_wrapper) View mFansCountWrapper;
    @Bind(R.id.data_info_follow_count_wrapper) View mFollowCountWrapper;


    /**
     * Set only in onDataInfoLoaded; read by fillStats, the chart setups and updatePassProgress.
     */
    private DataInfoResponse mDataInfo;
    private DataInfoPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        selfActivity = this;
        // setContentView must come before ButterKnife.bind, which needs the layout's ids to fill
        // the @Bind fields. bindClickListeners must come after bind, or the fields would still be
        // null.
        setContentView(R.layout.activity_data_info_show);
        ButterKnife.bind(this);
        mPresenter = new DataInfoPresenter(this);
        setPresenter(mPresenter);

        // The loading view covers the container until onDataInfoLoaded or showMessage dismisses
        // it. loadDataInfo returns at once and delivers its result later, so the listeners below
        // are attached before any data arrives.
        showLoadingView(R.id.container);
        mPresenter.loadDataInfo();

        bindClickListeners();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Both chart setups and updatePassProgress read mDataInfo, so this must run only after the
     * response is stored.
     */
    private void initCharts(){
        setupPublishChart();
        setupSignUpChart();
        updatePassProgress();
    }

    /**
     * Amounts go through formatAmount, counts through formatInteger and the old-user share through
     * formatPercent, all read from the same stored response.
     */
    private void fillStats(){
        mBalanceCount.setText(NumberFormatUtil.formatAmount(mDataInfo.getBalanceCount()));
        mVidCount.setText(NumberFormatUtil.formatInteger(mDataInfo.getVidCount()));
        mSmsCount.setText(NumberFormatUtil.formatInteger(mDataInfo.getSmsCount()));
        mTodayVC.setText(NumberFormatUtil.formatInteger(mDataInfo.getTdViewCount()));
        mTotalVC.setText(NumberFormatUtil.formatInteger(mDataInfo.getAllViewCount()));
        mTodayBC.setText(NumberFormatUtil.formatAmount(mDataInfo.getTdBalanceCount()));
        mTotalBC.setText(NumberFormatUtil.formatAmount(mDataInfo.getAllBalanceCount()));
        mTodaySC.setText(NumberFormatUtil.formatInteger(mDataInfo.getTdSignCount()));
        mTotalSC.setText(NumberFormatUtil.formatInteger(mDataInfo.getAllSignCount()));
        mTodayPC.setText(NumberFormatUtil.formatInteger(mDataInfo.getTdPublishCount()));
        mTotalPC.setText(NumberFormatUtil.formatInteger(mDataInfo.getAllPublishCount()));
        mAvgSC.setText(NumberFormatUtil.formatInteger(mDataInfo.getAvgSignCount()));
        mOldUserPercent.setText(NumberFormatUtil.formatPercent(mDataInfo.getOldUserPercent()));
        mFansCount.setText(NumberFormatUtil.formatInteger(mDataInfo.getFansCount()));
        mFollowCount.setText(NumberFormatUtil.formatInteger(mDataInfo.getFollowsCount()));
    }

    private void bindClickListeners(){
        mBalanceWrapper.setOnClickListener(this);
        mVidWrapper.setOnClickListener(this);
        mSmsWrapper.setOnClickListener(this);
        mVCTips.setOnClickListener(this);
        mBCTips.setOnClickListener(this);
        mSCTips.setOnClickListener(this);
        mPCTips.setOnClickListener(this);
        mFansCountWrapper.setOnClickListener(this);
        mFollowCountWrapper.setOnClickListener(this);
    }

    // 按照event的报名人数创建折线统计图
    private void setupSignUpChart(){
        // A null or empty map leaves this chart untouched. Labels come from the map's keys in the
        // map's iteration order, so the chart's left-to-right order is exactly that order.
        Map signCountsMap = mDataInfo.getSignCountsMap();
        if(signCountsMap == null || signCountsMap.isEmpty()){
            return;
        }

        String[] keys = new String[signCountsMap.size()];
        int[] vals = new int[signCountsMap.size()];
        String lastLabel = "";
        Iterator iterator = signCountsMap.entrySet().iterator();
        Map.Entry<String, Integer> entry;
        // Each key must be at least 5 characters long, because substring(0, 4) and substring(5)
        // are taken from it. The first key, and any key whose first four characters differ from
        // the previous key's, keeps its full text and resets lastLabel. A key with the same first
        // four characters keeps only the part from index 5, with one leading '0' dropped. For
        // example, "xxxx-06" followed by "xxxx-07" gives the labels "xxxx-06" and "7".
        for(int i = 0; iterator.hasNext(); i++){
            entry = (Map.Entry<String, Integer>)iterator.next();
            String key = entry.getKey().toString();
            Integer val = entry.getValue();
            // A null count is drawn as 0 rather than skipped, so keys and vals stay the same
            // length and index-aligned.
            if(val == null){
                val = 0;
            }
            if(i == 0){
                lastLabel = key.substring(0,4);
                keys[i] = key;
            }else{
                if(lastLabel.equals(key.substring(0, 4))){
                    // 同一年
                    String k = key.substring(5);
                    if(k.indexOf("0") == 0){
                        k = k.substring(1);
                    }
                    keys[i] = k;
                }else{
                    // 跨年
                    lastLabel = key.substring(0, 4);
                    keys[i] = key;
                }
            }
            vals[i] = val;
        }
        // Whatever was computed, the last label is replaced by 本月, so a map with a single entry
        // shows only that label.
        keys[keys.length - 1] = "本月";
        signUpPoints = new ArrayList<>();
        signUpLabels = new ArrayList<>();
        // Label i and point i share x value i, which ties each label to its count.
        fillAxisLabels(keys, signUpLabels);
        fillPointValues(vals, signUpPoints);
        renderChart(signUpLabels, signUpPoints, mSignUpCharts);
    }

    /**
     * Builds the publish chart from the publish-count map using the same labelling rules as
     * setupSignUpChart, so a change to one label rule belongs in both.
     */
    private void setupPublishChart(){
        Map publishCountMap = mDataInfo.getPublishCountsMap();
        if(publishCountMap == null || publishCountMap.isEmpty()){
            return;
        }
        String[] keys = new String[publishCountMap.size()];
        int[] vals = new int[publishCountMap.size()];
        String lastLabel = "";
        Iterator iterator = publishCountMap.entrySet().iterator();
        Map.Entry<String, Integer> entry;
        for(int i = 0; iterator.hasNext(); i++){
            entry = (Map.Entry<String, Integer>)iterator.next();
            String key = entry.getKey().toString();
            Integer val = entry.getValue();
            if(val == null){
                val = 0;
            }
            if(i==0){
                lastLabel = key.substring(0, 4);
                keys[i] = key;
            }else{
                if(lastLabel.equals(key.substring(0, 4))){
                    // 同一年
                    String k = key.substring(5);
                    if(k.indexOf("0") == 0){
                        k = k.substring(1);
                    }
                    keys[i] = k;
                }else{
                    // 跨年
                    lastLabel = key.substring(0, 4);
                    keys[i] = key;
                }
            }
            vals[i] = val;
        }
        keys[keys.length - 1] = "本月";
        publishPoints = new ArrayList<>();
        publishLabels = new ArrayList<>();
        fillAxisLabels(keys, publishLabels);
        fillPointValues(vals, publishPoints);
        renderChart(publishLabels, publishPoints, mPublishCharts);
    }


    // 统计图项目填充方法
    private void fillAxisLabels(String[] labels, List<AxisValue> axisValues){
        // Adds one AxisValue per label at x = index; an empty array or a null list leaves the list
        // unchanged. The list is appended to, not cleared, so callers pass a fresh list.
        if(labels.length <= 0 || axisValues == null){
            return;
        }
        for(int i = 0; i < labels.length; i++){
            axisValues.add(new AxisValue(i).setLabel(labels[i]));
        }
    }

    private void fillPointValues(int[] vals, List<PointValue> points){
        // Mirrors fillAxisLabels: point i is placed at (i, vals[i]), so the x positions match the
        // axis labels.
        if(vals.length <= 0 || points == null){
            return;
        }
        for(int i = 0; i < vals.length; i++){
            points.add(new PointValue(i, vals[i]));
        }
    }

    /**
     * 画图,依赖于 hellocharts-library 类库
     * @param axisLabels X 方向坐标标签
     * @param points 折线数据点
     * @param chart 目标图表
     */
    private void renderChart(List<AxisValue> axisLabels, List<PointValue> points, LineChartView chart){

        // Both charts use one color resource and the same styling: straight segments with circle
        // points, a value label on each point and the area under the line filled.
        Line line = new Line(points).setColor(getResources().getColor(R.color.hot_event_signupCnt));;
        List<Line> lines = new ArrayList<>();
        line.setShape(ValueShape.CIRCLE);
        line.setCubic(false);
        line.setFilled(true);
        line.setHasLabels(true);
        line.setHasLines(true);
        line.setHasPoints(true);
        lines.add(line);

        LineChartData lineData = new LineChartData();
        lineData.setLines(lines);

        // The bottom axis shows the supplied labels with no vertical grid lines;
        // setAutoGenerated(false) keeps it to those values.
        Axis xAxis = new Axis();
        xAxis.setHasLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.font_sublevel));
        xAxis.setTextSize(12);
        xAxis.setValues(axisLabels);
        lineData.setAxisXBottom(xAxis);
        xAxis.setAutoGenerated(false);

        // The left axis is given no explicit values, only text size and color.
        Axis yAxis = new Axis();
        yAxis.setTextSize(12);
        yAxis.setTextColor(getResources().getColor(R.color.font_sublevel));
        lineData.setAxisYLeft(yAxis);

        // Only horizontal zoom is allowed, capped at 2x, and horizontal container scrolling is
        // enabled so the chart can scroll sideways inside a scrolling container.
        chart.setZoomEnabled(true);
        chart.setInteractive(true);
        chart.setZoomType(ZoomType.HORIZONTAL);
        chart.setMaxZoom(2);
        chart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);

        chart.setLineChartData(lineData);
        chart.setVisibility(View.VISIBLE);

        // The viewport is read after setLineChartData, because the maximum viewport comes from the
        // data. Moving its left edge to x = 7 opens the chart on the points from index 7 onward
        // while keeping the full right edge.
        Viewport viewport = new Viewport(chart.getMaximumViewport());
        viewport.left = 7;
        chart.setCurrentViewport(viewport);
    }

    /**
     * 更新进程条
     */
    public void updatePassProgress(){
        // Each weight is turned into a bar value by toPercentInt and into text by formatPercent,
        // then placed into that block's format string.
        double vWeight = mDataInfo.getAllViewPassWeight();
        double bWeight = mDataInfo.getAllBalancePassWeight();
        double sWeight = mDataInfo.getAllSignPassWeight();
        double pWeight = mDataInfo.getAllPublishPassWeight();

        mVCProgressBar.setProgress(NumberFormatUtil.toPercentInt(vWeight));
        mBCProgressBar.setProgress(NumberFormatUtil.toPercentInt(bWeight));
        mSCProgressBar.setProgress(NumberFormatUtil.toPercentInt(sWeight));
        mPCProgressBar.setProgress(NumberFormatUtil.toPercentInt(pWeight));

        mVCPassText.setText(getString(R.string.data_info_show_total_vc, NumberFormatUtil.formatPercent(vWeight)));
        mBCPassText.setText(getString(R.string.data_info_show_total_bc, NumberFormatUtil.formatPercent(bWeight)));
        mSCPassText.setText(getString(R.string.data_info_show_total_sc, NumberFormatUtil.formatPercent(sWeight)));
        mPCPassText.setText(getString(R.string.data_info_show_total_pc, NumberFormatUtil.formatPercent(pWeight)));

		// The VC bar keeps the drawable from its layout; the other three get their own drawables,
		// set after their progress values.
		mBCProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.shape_progressbar_mini_2));
        mSCProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.shape_progressbar_mini_3));
        mPCProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.shape_progressbar_mini_4));
    }

    /**
     * 事件响应集
     */
    @Override
    public void onClick(View v){
        // The wrappers open WalletActivity, ValidateIdActivity and ShortMessageActivity, and the
        // tip views show an explanation dialog. The fans and follow wrappers call openUserList
        // with 0 and 1; any other id is ignored.
        switch (v.getId()){
            case R.id.data_info_balance_wrapper:
                Intent intent = new Intent(this, WalletActivity.class);
                startActivity(intent);
                break;
            case R.id.data_info_vid_wrapper:
                startActivity(new Intent(this, ValidateIdActivity.class));
                break;
            case R.id.data_info_sms_wrapper:
                startActivity(new Intent(this, ShortMessageActivity.class));
                break;
            case R.id.data_info_vc_tips:
                showTip(getString(R.string.daat_info_tips_vc));
                break;
            case R.id.data_info_bc_tips:
                showTip(getString(R.string.daat_info_tips_bc));
                break;
            case R.id.data_info_sc_tips:
                showTip(getString(R.string.daat_info_tips_sc));
                break;
            case R.id.data_info_pc_tips:
                showTip(getString(R.string.daat_info_tips_pc));
                break;
            case R.id.data_info_fans_count_wrapper:
                openUserList(0);
                break;
            case R.id.data_info_follow_count_wrapper:
                openUserList(1);
                break;
            default:
                break;
        }
    }

    /**
     * 弹出信息框
     */
    public void showTip(String str){
        // Shows a cancelable dialog with a fixed title and one confirm button; str becomes its
        // message.
        SmartDialogBuilder builder = new SmartDialogBuilder(this);
        builder.setTitle("温馨提示")
                .setCancelable(true)
                .setMessage(str)
                .setPositiveText("我知道了")
                .show();
    }

    /**
     * 打开粉丝或关注列表
     * @param type 0 粉丝 1 关注
     */
    public void openUserList(int type){
        // With no account info the id stays empty and is still passed on. Type 0 opens
        // FansActivity; every other value opens FollowListActivity.
        String userId = "";
        if(AccountManager.getInstance().getAccountInfo() != null) {
            userId = AccountManager.getInstance().getAccountInfo().getUserId();
        }
        if(type == 0) {
            FansActivity.start(this, userId);
        }else{
            FollowListActivity.start(this, userId);
        }

    }

    /**
     * 数据加载完毕, 准备调用绘图操作和填充数据
     * @param data 统计数据
     */
    @Override
    public void onDataInfoLoaded(DataInfoResponse data) {
        // The response is stored before initCharts and fillStats because both read mDataInfo; the
        // loading view is dismissed only after the views are filled.
        mDataInfo = data;
        initCharts();
        fillStats();
        dismissLoadingView();
    }

    /**
     * 显示消息
     * @param msg 消息内容
     */
    @Override
    public void showMessage(String msg) {
        // Also serves the failure path: the loading view is removed and the message shown as a
        // short toast, leaving the stat views unfilled.
        dismissLoadingView();
        ToastUtil.show(this, msg, Toast.LENGTH_SHORT);
    }
}
