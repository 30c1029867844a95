package com.talrera.net;

import com.talrera.compose.bean.BaseEntity;

/**
 * The older screens' callback: the same reply rules as com.talrera.compose.net.Tcallback, for
 * replies typed with com.talrera.bean.BaseEntity or com.talrera.bean.other.BaseEntity, and for
 * the data-less com.talrera.bean.other.BaseBean (code and msg only).
 */
public abstract class Tcallback<T> extends com.talrera.compose.net.Tcallback<T> {

    public Tcallback() {
    }

    public Tcallback(Object host) {
        super(host);
    }

    @Override
    protected BaseEntity<?> entityOf(Object body) {
        BaseEntity<Object> entity = new BaseEntity<>();
        if (body instanceof com.talrera.bean.BaseEntity) {
            com.talrera.bean.BaseEntity<?> old = (com.talrera.bean.BaseEntity<?>) body;
            entity.code = old.code;
            entity.msg = old.msg;
            entity.data = old.data;
        } else if (body instanceof com.talrera.bean.other.BaseEntity) {
            com.talrera.bean.other.BaseEntity<?> old = (com.talrera.bean.other.BaseEntity<?>) body;
            entity.code = old.code;
            entity.msg = old.msg;
            entity.data = old.data;
        } else if (body instanceof com.talrera.bean.other.BaseBean) {
            entity.code = ((com.talrera.bean.other.BaseBean) body).code;
            entity.msg = ((com.talrera.bean.other.BaseBean) body).msg;
        } else {
            return super.entityOf(body);
        }
        return entity;
    }

    @Override
    public Tcallback<T> showToast(boolean enable) {
        super.showToast(enable);
        return this;
    }

    @Override
    public Tcallback<T> showSMSToast(boolean enable) {
        super.showSMSToast(enable);
        return this;
    }

    @Override
    public Tcallback<T> acceptNullData(boolean accept) {
        super.acceptNullData(accept);
        return this;
    }
}
