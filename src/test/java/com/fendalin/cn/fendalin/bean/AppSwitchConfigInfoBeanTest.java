package com.fendalin.cn.fendalin.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The switch config travels as a Serializable (an Intent extra, for one), its payload with it.
 */
public class AppSwitchConfigInfoBeanTest {

    @Test
    public void aConfigWithItsPayloadComesBackFromSerializing() throws Exception {
        AppSwitchConfigInfoBean config = new AppSwitchConfigInfoBean();
        AppSwitchConfigInfoBean.ConofigBean data = config.new ConofigBean();
        data.setOpenAD(true);
        data.setIsShowOrder(2);
        config.setData(data);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(config);
        }
        AppSwitchConfigInfoBean back = (AppSwitchConfigInfoBean) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertTrue(back.getData().isOpenAD());
        assertEquals(2, back.getData().getIsShowOrder());
    }
}
