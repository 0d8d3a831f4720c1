/*
 * Shared static state for running a flow: the active component manager, result callback and
 * component name, plus string keys and two result codes.
 */
package ui.procedure;

import callback.ResultCallback;

import component.ComponentManager;

/**
 * 流程相关常量和全局变量类，用于管理流程执行过程中的组件信息、回调和结果状态。
 * 主要功能：
 * 1. 定义结果码常量
 * 2. 定义组件标识常量
 * 3. 管理当前组件信息（包括组件名称）
 * 4. 维护组件管理器和结果回调引用
 */
public class FlowConstants {

    /**
     * Not final or synchronized, so each assignment replaces the value seen by every reader.
     */
    public static ComponentManager componentManager; // 当前组件管理器
    public static final String COMPONENT = "component"; // 组件标识常量
    public static final String COMPONENT_NAME = "component_name"; // 组件名称标识
    public static final String RESULT_PARAMS = "result_params"; // 结果参数标识

    public static final int RESULT_CODE_FINISH = 100;
    public static final int RESULT_CODE_RETRY = 101;

    public static ResultCallback resultCallback; // 结果回调接口
    public static String currentComponent;  //当前运行的组件名称


    public static final String ACTIVITY_FINISH_ACTION = "ACTIVITY_FINISH_ACTION";
}
