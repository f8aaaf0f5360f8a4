/*
 * Wraps one value of any type as an event payload, readable and replaceable through its accessors.
 */
package com.jaldalin.smweather.bean.eventbus_bean;

public class MessageEvent<T> {

    private  T message ;

    public MessageEvent(T message)
    {
        this.message = message;
    }

    public T getMessage()
    {
        return message ;
    }

    public void setMessage(T message) {
        this.message = message;
    }
}
