/*
 * Holds a pair of ints, exposed through getMinWidth and getMinHeight (getSecond also returns the
 * second value), and compares points by value. equals and hashCode both use the two values, so
 * equal points hash alike.
 */
package ads.mediation.plan;

import ads.callback.AdPlacement;

/**
 * 推算点配置类
 */
public class Point implements AdPlacement {
    //成员变量
    public int first = 0, second = 0;

    //推算点配置
    public Point() {
        init();
    }

    //推算点配置
    public final void init() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            //如果传递的对象为空，返回false
            return false;
        }
        if (Point.class != obj.getClass()) {
            //如果类不同，返回false
            return false;
        }
        // This check runs before the identity test.
        if (first < 0 && second < 0) {
            //集合推算点数据小于0，返回false
            return false;
        }
        if (this == obj) {
            //内存地址相同，返回true
            return true;
        }
        //类型转换，执行逐个判断，并返回结果
        AdPlacement p2 = (AdPlacement)obj;
        return first == p2.getMinWidth() && second == p2.getMinHeight();
    }

    @Override
    public int hashCode() {
        if (first < 0 && second < 0) {
            //集合推算点数据小于0，返回0
            return 0;
        }
        //储存成员hash值，并返回最终结果
        int hashA = String.valueOf(first).hashCode(), hashB = String.valueOf(second * 10).hashCode();
        return hashA + hashB;
    }

    //集合推算点数据
    public void setValues(int first, int second) {
        // Negative values are rejected and leave the point unchanged, though the public fields can
        // still be assigned directly.
        if (first < 0 || second < 0) {
            //当前参数小于0，直接返回
            return;
        }
        //赋值参数数据
        this.first = first;
        this.second = second;
    }

    @Override
    public int getMinWidth() {
        return this.first;
    }

    @Override
    public int getMinHeight() {
        return this.second;
    }

    public int getSecond() {
        return this.second;
    }
}
