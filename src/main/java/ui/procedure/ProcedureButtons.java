/*
 * Builds one Android Button per entry of a button array and appends them to a LinearLayout in
 * array order. addButtons loops and delegates to createButton, which picks background and text
 * colour from the position and a style number, sizes the button full width by 50 dp with a 10 dp
 * top margin through dpToPx, and wires a click handler. Each click passes ClickThrottle, then
 * starts the button's procedure through ProcedureHelper and sends tracking events.
 */
package ui.procedure;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.didi.greatwall.frame.http.data.ProcedureResult;
import com.didi.safety.god.frame.R;
import com.didichuxing.dfbasesdk.act.DFBaseAct;

import java.util.Collections;

import callback.ResultCallback;
import flow.ProcedureHelper;
import flow.ProcedureInfo;
import tracking.Tracker;

/**
 * 动态按钮工具类，负责根据按钮数据创建并配置按钮。
 * 主要功能：
 * 1. 创建按钮视图并设置样式
 * 2. 设置按钮点击事件处理
 * 3. 集成埋点统计功能
 * 4. 管理按钮布局参数
 * 5. 处理按钮防抖逻辑
 */
public class ProcedureButtons {

    /**
     * 向指定的容器中添加动态按钮
     * @param act 页面，用于创建按钮及获取资源
     * @param container 按钮容器
     * @param buttons 按钮数据数组
     * @param eventId 埋点事件标识
     * @param buttonsStyle 按钮样式（3、4 使用各自专用的背景与文字颜色，其余使用默认样式）
     */
    public static void addButtons(final DFBaseAct act, final ProcedureInfo procedureInfo,
                                  final LinearLayout container, final ProcedureResult.Buttons[] buttons,
                                  final ResultCallback callback, final String eventId, final int buttonsStyle) {
        // Nothing is added when act, container or buttons is null or the array is empty;
        // procedureInfo, callback and eventId are not checked here.
        if (act == null || container == null || buttons == null || buttons.length <= 0) {
            return;
        }
        for (int i = 0; i < buttons.length; i++) {
            // The loop index becomes the position, so the first entry always gets the primary
            // background and every later entry the secondary one.
            Button button = createButton(act, buttons[i], i, procedureInfo, callback, eventId, buttonsStyle);
            container.addView(button);
        }
    }

    /**
     * 创建单个按钮视图
     * @param act 页面，用于创建按钮
     * @param button 按钮数据
     * @param position 按钮在容器中的位置，从0开始
     * @param eventId 埋点事件标识
     * @param buttonsStyle 按钮样式（3、4 使用各自专用的背景与文字颜色，其余使用默认样式）
     * @return 创建好的按钮视图
     */
    public static Button createButton(final DFBaseAct act, final ProcedureResult.Buttons button, int position,
                                      final ProcedureInfo procedureInfo,
                                      final ResultCallback callback, String eventId, final int buttonsStyle) {
        Button btnView = new Button(act);
        if (position == 0) { // 主按钮样式
            if (buttonsStyle == 3) {  // hxz 样式
                btnView.setBackgroundResource(R.drawable.greatwall_positive_bg_hxz);
            } else if (buttonsStyle == 4) { // honghu 样式
                btnView.setBackgroundResource(com.didichuxing.dfbasesdk.R.drawable.df_btn_positive_honghu);
            } else {
                btnView.setBackgroundResource(R.drawable.greatwall_positive_bg);
            }
        } else { // 次要按钮样式
            if (buttonsStyle == 3) {  // hxz 样式
                btnView.setBackgroundResource(R.drawable.greatwall_button_negative_bg_hxz);
            } else if (buttonsStyle == 4) { // honghu 样式
                btnView.setBackgroundResource(com.didichuxing.dfbasesdk.R.drawable.df_btn_negative_honghu);
            } else {
                btnView.setBackgroundResource(R.drawable.greatwall_negative_bg);
            }
        }
        btnView.setText(button.text);
        // For style 3 only position 1 turns black, so with three buttons positions 0 and 2 stay
        // white; for style 4 every position after 0 uses the honghu negative colour resource; all
        // other cases are white.
        if (buttonsStyle == 3 && position == 1) { // hxz 样式的第二个按钮
            btnView.setTextColor(Color.BLACK);
        } else if (buttonsStyle == 4 && position > 0) {  // honghu 样式的次要按钮
            btnView.setTextColor(act.getResources().getColor(com.didichuxing.dfbasesdk.R.color.df_negtive_btn_color_honghu));
        } else {
            btnView.setTextColor(Color.WHITE);
        }
        btnView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        // 设置按钮布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(act, 50));
        // Height and margin go through dpToPx, so at density 2.0 the button is 100 px high (100.5
        // truncated) with a 20 px top margin.
        params.topMargin = dpToPx(act, 10);
        btnView.setLayoutParams(params);

        // 设置点击事件
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buttons made here get no id, so getId() returns View.NO_ID (-1) for all of them;
                // they share one throttle key, and a click on any of them within 1000 ms of
                // another is ignored.
                if (v != null && ClickThrottle.isFastClick(v.getId())) {
                    return;
                }
                // 启动指定的流程
                ProcedureHelper.start(act, button.procedureId, procedureInfo, callback);
                // 埋点上报
                Tracker.getInstance().trackEvent(eventId, Collections.singletonMap("detail", button.text + "_" + button.procedureId));
                // 按钮文案包含“开始”时额外上报事件 "55"
                if (!TextUtils.isEmpty(button.text) && button.text.contains("开始")) {
                    // The detail value is text, an underscore and procedureId, so a null text
                    // gives "null_" plus the id in the first event; this second event needs
                    // non-empty text containing 开始.
                    Tracker.getInstance().trackEvent("55", Collections.singletonMap("detail", button.text + "_" + button.procedureId));
                }
            }
        });
        return btnView;
    }

    /**
     * 将dp单位转换为px单位（像素），用于布局尺寸适配
     * @param context 上下文对象
     * @param valueInDp 需要转换的dp值
     * @return 转换后的像素值，出错时为0
     */
    public static int dpToPx(Context context, float valueInDp) {
        // Starts at 0 so any exception while reading display metrics returns 0. Adding 0.5 before
        // the int cast rounds to nearest for positive values: 10 dp at density 2.75 is 27.5, plus
        // 0.5 gives 28.
        int valueInPx = 0;
        try {
            // 获取屏幕密度值（dp与像素的换算比例）
            float density = context.getResources().getDisplayMetrics().density;
            // 四舍五入转换为整数像素值
            valueInPx = (int) (valueInDp * density + 0.5f);
        } catch (Exception e) {
            // 异常处理：打印异常堆栈
            e.printStackTrace();
        }
        return valueInPx;
    }

}
