package com.talrera.bean.agroa;

import java.util.List;

public class AgroaGiftList {
    public List<AgroaGiftInfo> gifts;
}
