package app.task;

import app.services2.BaseComponent;

/**
 * Http响应
 *
 * */

public interface HttpResponse extends BaseComponent {

    /**
     * 是否成功
     * @return
     */
    boolean isSuccess();

    /**
     * 返回字符串
     * @return
     */
    String getBody();


    /**
     * 返回字节
     * @return
     */
    byte[] getBytes();
}
