/*
 * Checks that response beans, whether filled by Gson from JSON text or built by hand, survive a
 * Java serialization round trip with their nested values intact. Each bean goes through copy,
 * which writes it to bytes and reads a new object back, and the assertions read nested fields from
 * that copy.
 */
package com.jaldalin.smweather.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendalin.cn.fendalin.bean.AppSwitchConfigInfoBean;

import com.google.gson.Gson;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ResultBeansTest {

    @Test
    public void resultBeansFilledFromAResponseGoThroughJavaSerialization() throws Exception {
        AppPrivacyBean privacy = new Gson().fromJson("{\"code\":200,\"data\":{\"AppPrivacyUrl\":\"p.html\"}}", AppPrivacyBean.class);
        assertEquals("p.html", copy(privacy).getData().getAppPrivacyUrl());

        NewHttpResultBean result = new Gson().fromJson("{\"code\":200,\"data\":{\"appCloseAdPrecept\":{\"adNumber\":3},"
                + "\"isOreder\":[{\"adtype\":\"splash\",\"data\":[{\"sdktype\":2}]}]}}", NewHttpResultBean.class);
        // The JSON key appCloseAdPrecept is read back through getTimesControl, so this also pins
        // that mapping, and the nested lists must serialize for index 0 to survive.
        NewHttpResultBean.AdResult ad = copy(result).getData();
        assertEquals(3, ad.getTimesControl().getAdNumber());
        assertEquals(2, ad.getIsOreder().get(0).getData().get(0).getSdktype());

        AppSwitchConfigInfoBean config = new AppSwitchConfigInfoBean();
        // ConfigBean is an inner class, so the instance keeps a link to config and serializing
        // either carries both.
        AppSwitchConfigInfoBean.ConfigBean data = config.new ConfigBean();
        data.setOpenAD(true);
        data.setIsShowOrder(2);
        config.setData(data);
        assertTrue(copy(config).getData().isOpenAD());
        assertEquals(2, copy(config).getData().getIsShowOrder());
    }

    @SuppressWarnings("unchecked")
    private static <T> T copy(T bean) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream before toByteArray flushes its buffered data, so the bytes read back
        // are complete.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(bean);
        }
        return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }
}
