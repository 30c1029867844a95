package com.talrera.bean.wawajiLive;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A gift sent in a live room. num counts the repeated sends shown as a combo; isMySend and
 * isAddQueen are local display state.
 */
@Root(name = "gift", strict = false)
public class GiftModel {
    @Attribute(required = false)
    public String itemid;
    @Attribute(required = false)
    public String itemName;
    @Attribute(required = false)
    public String itemPic;
    @Attribute(required = false)
    public int num;
    @Attribute(required = false)
    public String sendUserId;
    @Attribute(required = false)
    public String sendAvatar;
    @Attribute(required = false)
    public String nick;
    @Attribute(required = false)
    public String roomId;

    public boolean isMySend;
    public boolean isAddQueen;
}
