package com.talrera.net;

import com.talrera.bean.other.TaskBannerInfo;
import com.talrera.bean.other.TaskBean;
import com.talrera.bean.other.TaskEveryDayAndNewHandInfo;
import com.talrera.bean.other.TaskGiftInfo;
import com.talrera.bean.other.TaskSuccessInfo;
import com.talrera.compose.bean.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * <p>
 * Description：网络接口
 */

public interface ServerApi {

    /**
     * Daily tasks are scoped by sessionId; the other calls here send no session parameter.
     */
    @GET("task/newTaskV1")
    Call<TaskBean> dailyTasks(@Query("sessionId") String sessionId);

    /**
     * 领取成就任务奖励
     *
     * @param achieveType
     * @return
     */
    @GET("achievement/receive")
    Call<BaseEntity<TaskGiftInfo>> getTasksGift(@Query("achieveType") int achieveType);

    /**
     * 每日任务领取奖励
     */
    @GET("activity/task/receiveReward")
    Call<BaseEntity<TaskGiftInfo>> getTasksGiftEveryDay(@Query("taskId") String taskId,
                                                        @Query("rewardType") int rewardType);

    /**
     * 放弃免费游戏
     *
     * @return
     */
    @GET("game/giveUpFreePlay")
    Call<BaseEntity> giveUpFreePlay();

    /**
     * Returns the daily and new-user task lists in one payload.
     */
    @GET("activity/task/list")
    Call<BaseEntity<TaskEveryDayAndNewHandInfo>> userTasksEveryAndNewHandDay();

    /**
     * 成就任务
     *
     * @return
     */
    @GET("achievement/achievementTasks")
    Call<BaseEntity<TaskSuccessInfo>> userTasksSuccess();

    /**
     * 获取活动条
     *
     * @param position
     * @return
     */
    @GET("show/banner/list")
    Call<BaseEntity<TaskBannerInfo>> getTaskBanner(@Query("position") String position);

    /**
     * Same endpoint as getTasksGiftEveryDay, but it sends taskType instead of rewardType and
     * ignores the payload.
     */
    @GET("activity/task/receiveReward")
    Call<BaseEntity> reward(@Query("taskId") String taskId,
                            @Query("taskType") int taskType);

    /** The older task centre's claim (TaskHomeActivity), by session and task. */
    @GET("activity/task/receiveReward")
    Call<Reward> reward(@Query("sessionId") String sessionId, @Query("taskId") String taskId);

}
