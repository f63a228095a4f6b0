package app.textview;

/**
 * json解析状态
 */
public enum JsonState {
    //当前json是对象类型
    OBJECT,
    //当前json是最后一个对象类型
    LAST_OBJECT,
    //当前对象类型结束
    OBJECT_END,
    //对象类型全部结束
    OBJECT_TOTAL_END,
    //当前json是最后一个数组类型
    LAST_ARRAY,
    //当前json是数组中最后一个数组类型
    LAST_ARRAY_ARRAY,
    //当前json是数组类型
    ARRAY,
    //当前数组类型结束
    ARRAY_END,
    //数组类型全部结束
    ARRAY_TOTAL_END,
    //当前json是数组中的数组类型
    ARRAY_ARRAY,
    //当前json是数组中的对象类型
    ARRAY_OBJECT,
    //当前json是数组中最后一个对象类型
    LAST_ARRAY_OBJECT,
    //数组中的对象类型结束
    ARRAY_OBJECT_END,
    //当前json是字符串/数字/特殊字符组成的类型
    DATA,
    //数据类型结束
    DATA_END,
    //解析结束
    END,
    /**
     * Reordering these constants changes their ordinal() and compareTo results.
     */
    ;

}
