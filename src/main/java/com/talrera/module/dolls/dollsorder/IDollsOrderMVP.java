package com.talrera.module.dolls.dollsorder;

import com.talrera.bean.dolls.DollOrderInfoEntity;
import com.talrera.bean.dolls.OrderEntity;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.bean.userdolls.OrderInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.base.BasePresenter;
import com.talrera.module.base.BaseView;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Contract of the shipping-order screens (commit, check, detail, expired, logistics): the dolls of
 * one caught order and the detail of one submitted order.
 */
public interface IDollsOrderMVP {

    interface Model {
        /** The dolls behind one caught-doll order id (notices and links carry only that id). */
        @GET("order/order/orderInfo")
        Call<BaseEntity<DollOrderInfoEntity>> queryOrderInfo(@Query("orderId") String orderId);

        /** One submitted shipping order with its dolls, address and express. */
        @GET("order/order/orderDetail")
        Call<OrderInfo> getOrderInfo(@Query("submitId") String submitId, @Query("goodsType") String goodsType);
    }

    interface View extends BaseView {
        void showAddrInfo(List<UserDollsEntity.Dolls> list);

        void handleSetAddress(OrderEntity orderEntity);

        void hideLoadView();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void setCatchAddress(String userDollIds, String name, String phone, String province, String city,
                                             String areaName, String detail, String postcode, String email,
                                             String callingCode, String itemsIds, int item_type, int order_type);

        public abstract void queryOrderInfo(String orderId);
    }
}
