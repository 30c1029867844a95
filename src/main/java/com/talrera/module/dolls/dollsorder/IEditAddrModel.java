/*
 * Declares the address HTTP endpoints as a Retrofit interface; every method is a GET whose
 * arguments go into the query string, and each returns a Call that does nothing until the caller
 * executes or enqueues it.
 */
package com.talrera.module.dolls.dollsorder;

import com.talrera.bean.dolls.AddressEntity;
import com.talrera.bean.dolls.OrderEntity;
import com.talrera.bean.other.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IEditAddrModel {

    /**
     * Retrofit leaves a null String argument out of the query, while is_default, being an int, is
     * always sent.
     */
    @GET("userController/addUserAddress")
    Call<BaseEntity> requestAddUserAddress(@Query("userid") String userId, @Query("phone") String phone,
                                           @Query("addr") String addr,
                                           @Query("toname") String toname,
                                           @Query("province") String province,
                                           @Query("city") String city,
                                           @Query("area") String area,
                                           @Query("areaId") String areaId,
                                           @Query("town") String town,
                                           @Query("is_default") int isDefault); //添加地址

    /**
     * The address being changed is named by id, and userid is sent as well.
     */
    @GET("userController/updateUserAddress")
    Call<BaseEntity> requestUpdateUserAddress(
            @Query("id") String id, @Query("phone") String phone,
            @Query("addr") String addr,
            @Query("toname") String toname,
            @Query("province") String province,
            @Query("city") String city,
            @Query("area") String area,
            @Query("areaId") String areaId,
            @Query("town") String town,
            @Query("is_default") int isDefault,
            @Query("userid") String userid); // 地址修改

    /**
     * The id is an int here, while requestSetDefaultAddr takes its id as a String.
     */
    @GET("userController/delUserAddress")
    Call<BaseEntity> requestDelUserAddress(@Query("id") int id); // 地址删除

    @GET("userController/setDefaultAddr")
    Call<BaseEntity> requestSetDefaultAddr(@Query("userid") String userid, @Query("id") String id); // 设为默认地址

    /**
     * The default and list lookups return a bare AddressEntity rather than one inside BaseEntity.
     */
    @GET("userController/getDefaultAddr")
    Call<AddressEntity> requestGetDefaultAddr(@Query("userid") String userid); // 获取默认地址

    @GET("userController/getUserAddress")
    Call<AddressEntity> requestUserAddress(@Query("userid") String userid); // 获取用户的地址列表

    /**
     * The roomController calls are keyed by sessionId rather than userid, and they wrap their
     * payload in a typed BaseEntity.
     */
    @GET("roomController/getAddress")
    Call<BaseEntity<AddressEntity>> getAddr(@Query("sessionId") String sessionId);

    /**
     * Sets the delivery name, phone and address for the order given by orderId.
     */
    @GET("roomController/setCatchAddress")
    Call<BaseEntity<OrderEntity>> editAddr(@Query("sessionId") String sessionId, @Query("orderId") String orderId,
                                           @Query("toname") String toname,
                                           @Query("phone") String phone, @Query("addr") String addr);
}
