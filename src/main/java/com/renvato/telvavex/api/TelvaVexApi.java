/*
 * Declares the Retrofit service for the app's own server: Retrofit turns each method into an HTTP
 * call and returns an RxJava Observable, which sends the request only when a caller subscribes.
 * Form-encoded POSTs send their @Field or @FieldMap values as form fields, @Body POSTs send their
 * map through Retrofit's converter, and GETs add the @Query and @Path values to a relative URL
 * that already carries format=json. Several account steps chain through tokens: getVerifyCode
 * answers a verify_token, verifyCode checks the typed code against it and answers a verified
 * token, and register, resetPassword and changePhone then send that verified token. The nested
 * Cache interface is an RxCache provider: it takes one of these calls' Observables and answers
 * from a stored copy while that copy lasts.
 */
package com.renvato.telvavex.api;

import com.renvato.telvavex.article.entity.ArticleDetailResult;
import com.renvato.telvavex.article.entity.ArticleResult;
import com.renvato.telvavex.article.entity.SpecialColumnListResult;
import com.renvato.telvavex.article.entity.SpecialColumnResult;
import com.renvato.telvavex.home.entity.Expert;
import com.renvato.telvavex.home.entity.HomeHeader;
import com.renvato.telvavex.home.entity.HotMatch;
import com.renvato.telvavex.home.worldcup.Schedule;
import com.renvato.telvavex.home.worldcup.ScoreboardList;
import com.renvato.telvavex.match.entity.SameNum;
import com.renvato.telvavex.match.entity.SameNumOverview;
import com.renvato.telvavex.match.entity.result.AlgorithmHeader;
import com.renvato.telvavex.match.entity.result.AlgorithmMatchResult;
import com.renvato.telvavex.match.entity.result.AsianOddsResult;
import com.renvato.telvavex.match.entity.result.BfOverview;
import com.renvato.telvavex.match.entity.result.Book;
import com.renvato.telvavex.match.entity.result.EuroOddsResult;
import com.renvato.telvavex.match.entity.result.GameDetailResult;
import com.renvato.telvavex.match.entity.result.GameResult;
import com.renvato.telvavex.match.entity.result.HomeResult;
import com.renvato.telvavex.match.entity.result.LineupResult;
import com.renvato.telvavex.match.entity.result.LiveResult;
import com.renvato.telvavex.match.entity.result.MatchDetailResult;
import com.renvato.telvavex.match.entity.result.MatchLiveOverviewResult;
import com.renvato.telvavex.match.entity.result.MatchResult;
import com.renvato.telvavex.match.entity.result.OddsResult;
import com.renvato.telvavex.match.entity.result.RemindResult;
import com.renvato.telvavex.match.entity.result.SameInitOddsOverview;
import com.renvato.telvavex.match.entity.result.ScoreBoardResult;
import com.renvato.telvavex.match.entity.result.TeamFutureMatchResult;
import com.renvato.telvavex.match.entity.result.TrendChartData;
import com.renvato.telvavex.model.Result;
import com.renvato.telvavex.setting.ConfigResult;
import com.renvato.telvavex.pay.result.ChargeResult;
import com.renvato.telvavex.pay.result.OrderResult;
import com.renvato.telvavex.pay.result.PayHistoryResult;
import com.renvato.telvavex.user.data.AttentionMatchResult;
import com.renvato.telvavex.user.data.ThirdPartyInfoResult;
import com.renvato.telvavex.user.data.UserResult;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's API on network.URL.V_URL. "user/" calls act for the user of the Token header (or the
 * token field they send); "data/" calls read match, expert and article data.
 */
public interface TelvaVexApi {

    // ---- user: session, verify codes, password and phone (answers carry UserResult.Data)

    @FormUrlEncoded
    @POST("user/login/")
    Observable<UserResult> login(@Field("phone_num") String phone, @Field("password") String passwordMd5);

    /**
     * Fields verify_token (a verified code's token), password1 and password2 (MD5).
     */
    @FormUrlEncoded
    @POST("user/register/")
    Observable<UserResult> register(@FieldMap Map<String, String> fields);

    /**
     * Field phone_num (a code sent to that phone) or token (to the signed-in user's phone);
     * answers data.verify_token.
     */
    @FormUrlEncoded
    @POST("user/verifyCode/get/")
    Observable<UserResult> getVerifyCode(@FieldMap Map<String, String> fields);

    /**
     * Checks the code sent for verifyToken; answers the verified token as data.verify_token.
     */
    @FormUrlEncoded
    @POST("user/verifyCode/")
    Observable<UserResult> verifyCode(@Field("verify_token") String verifyToken, @Field("verify_code") String verifyCode);

    /**
     * Sends no token field, only the verified token from verifyCode, so this works while signed
     * out; the new password goes twice, as password1 and password2.
     */
    @FormUrlEncoded
    @POST("user/resetPassword/")
    Observable<UserResult> resetPassword(@Field("verify_token") String verifyToken, @Field("password1") String password1, @Field("password2") String password2);

    /**
     * Unlike resetPassword, this takes the signed-in token and the old password instead of a
     * verify token; password1 and password2 again carry the new password twice.
     */
    @FormUrlEncoded
    @POST("user/changePassword/")
    Observable<UserResult> changePassword(@Field("token") String token, @Field("old_password") String oldPassword, @Field("password1") String password1, @Field("password2") String password2);

    /**
     * oldVerifyToken is verified for the current phone, verifyToken for the new one.
     */
    @FormUrlEncoded
    @POST("user/changePhone/")
    Observable<UserResult> changePhone(@Field("token") String token, @Field("old_verify_token") String oldVerifyToken, @Field("verify_token") String verifyToken);

    /**
     * Has no fields or body, so whose session ends rests only on what the request carries besides,
     * such as the Token header.
     */
    @POST("user/logout/")
    Observable<Result> logout();

    /**
     * Also sends no parameters; the answer describes the user named by the request's Token header.
     */
    @GET("user/detail/?format=json")
    Observable<UserResult> getUserDetail();

    // ---- user: third-party accounts; the maps carry login_type, login_data, token, verify_token

    @GET("user/thirdParty/?format=json")
    Observable<ThirdPartyInfoResult> getThirdPartyInfo();

    /**
     * The body map goes through Retrofit's converter instead of being form-encoded, so its Object
     * values may be nested structures such as login_data.
     */
    @POST("user/thirdParty/login/")
    Observable<UserResult> loginThirdParty(@Body Map<String, Object> body);

    /**
     * Takes the same kind of body map as loginThirdParty; it may also carry a verify_token from
     * the verify-code steps.
     */
    @POST("user/thirdParty/register/")
    Observable<UserResult> registerThirdParty(@Body Map<String, Object> body);

    /**
     * The body's token names the signed-in user the third-party account is joined to.
     */
    @POST("user/thirdParty/binding/")
    Observable<UserResult> bindingThirdParty(@Body Map<String, Object> body);

    /**
     * Sends the same kind of body map as the other third-party calls, only to the cancel path.
     */
    @POST("user/thirdParty/cancel/")
    Observable<UserResult> cancelThirdParty(@Body Map<String, Object> body);

    // ---- user: feedback, follows, orders, wallet

    @FormUrlEncoded
    @POST("user/feedback/")
    Observable<Result> submitFeedback(@Field("content") String content, @Field("contact") String contact, @Field("version") String version, @Field("sdk") String sdk, @Field("model") String model);

    /**
     * The expert id goes as a form field named id, not in the path; no token field is sent, so the
     * follower is known only from the request's headers.
     */
    @FormUrlEncoded
    @POST("user/followExpert/")
    Observable<Result> followExpert(@Field("id") String expertId);

    /**
     * Takes the same id field as followExpert, sent to the unfollow path.
     */
    @FormUrlEncoded
    @POST("user/unfollowExpert/")
    Observable<Result> unfollowExpert(@Field("id") String expertId);

    /**
     * Body {token, action: "add", add_match_list}.
     */
    @POST("user/attentionMatch/")
    Observable<Result> followMatch(@Body Map<String, Object> body);

    /**
     * Body {token, action: "delete", id_list}.
     */
    @POST("user/attentionMatch/")
    Observable<AttentionMatchResult> unFollowMatch(@Body Map<String, Object> body);

    /**
     * The page number is sent exactly as given; which number is the first page is up to the
     * server.
     */
    @GET("user/attentionMatch/?format=json")
    Observable<AttentionMatchResult> getAttentionMatch(@Query("page") int page);

    /**
     * Fields token, type and id of the item to buy.
     */
    @FormUrlEncoded
    @POST("user/order/")
    Observable<OrderResult> createOrder(@FieldMap Map<String, Object> fields);

    /**
     * orderId names an order already made, such as one answered by createOrder; the token field
     * names who pays.
     */
    @FormUrlEncoded
    @POST("user/order/pay/")
    Observable<Result> confirmPay(@Field("token") String token, @Field("order_id") String orderId);

    /**
     * Fields token, amount or product_id, and channel.
     */
    @FormUrlEncoded
    @POST("user/charge/")
    Observable<ChargeResult> charge(@FieldMap Map<String, Object> fields);

    /**
     * Paged the same way as getAttentionMatch.
     */
    @GET("user/payHistory/?format=json")
    Observable<PayHistoryResult> getPayHistory(@Query("page") int page);

    /**
     * Like changePassword and confirmPay, this sends the token as a form field rather than leaving
     * it to the headers.
     */
    @FormUrlEncoded
    @POST("user/lotteryName/")
    Observable<Result> postLinkLotteryName(@Field("token") String token, @Field("lottery_name") String lotteryName);

    /**
     * The app's switches for its channel (lottery open, latest version); read by MainActivity.
     */
    @GET("data/config/?format=json")
    Observable<ConfigResult> getConfig();

    // ---- data: home feed

    @GET("data/homePage/?format=json")
    Observable<HomeHeader> getHomePage();

    /**
     * Answers a bare JSON list rather than a wrapped result; its Observable type matches the first
     * argument of Cache.getExpertListCache.
     */
    @GET("data/expert/?format=json")
    Observable<List<Expert>> getExpertList();

    /**
     * Paged through the page query parameter, like the other list calls.
     */
    @GET("data/rightMatch/?format=json")
    Observable<HotMatch> getRightMatch(@Query("page") int page);

    /**
     * Shares its path with the three-argument overload below; dept and token are not sent at all
     * by this one.
     */
    @GET("data/hotMatch/?format=json")
    Observable<HomeResult> getHotMatchList(@Query("action") String action);

    /**
     * dept is an int and so always goes in the query, while a null token is left out of the URL by
     * Retrofit.
     */
    @GET("data/hotMatch/?format=json")
    Observable<HomeResult> getHotMatchList(@Query("action") String action, @Query("dept") int dept, @Query("token") String token);

    // ---- data: matches

    @GET("data/match/?format=json")
    Observable<MatchResult> getMatchList(@Query("date") String date);

    /**
     * Takes no date, unlike getMatchList.
     */
    @GET("data/matchLive/?format=json")
    Observable<MatchLiveOverviewResult> getMatchLiveList();

    /**
     * This and the following {id} calls take the match's id, unlike the group further down that
     * takes its data id.
     */
    @GET("data/match/{id}/?format=json")
    Observable<MatchDetailResult> getMatchDetail(@Path("id") int id);

    /**
     * Same answer type as getMatchDetail, read from the hhad sub-path; ReviewDataApi's playType
     * uses the same had and hhad names.
     */
    @GET("data/match/{id}/hhad/?format=json")
    Observable<MatchDetailResult> getMatchDetailHhad(@Path("id") int id);

    /**
     * sameNum and sameNumOverview below are two separate requests for the same match id.
     */
    @GET("data/match/{id}/sameNum/?format=json")
    Observable<SameNum> getMatchSameNum(@Path("id") int id);

    @GET("data/match/{id}/sameNumOverview/?format=json")
    Observable<SameNumOverview> getSameNumOverview(@Path("id") int id);

    /**
     * The odds, game and remind calls below each answer their own result type under
     * data/match/{id}/.
     */
    @GET("data/match/{id}/odds/?format=json")
    Observable<OddsResult> getMatchOdds(@Path("id") int id);

    @GET("data/match/{id}/game/?format=json")
    Observable<GameResult> getMatchGame(@Path("id") int id);

    @GET("data/match/{id}/remind/?format=json")
    Observable<RemindResult> getMatchRemindInfo(@Path("id") int id);

    /**
     * Both key and alg_id go in the query; algId is an int, so it is always sent.
     */
    @GET("data/algorithmMatch/?format=json")
    Observable<AlgorithmMatchResult> getAlgorithmMatch(@Query("key") String key, @Query("alg_id") int algId);

    /**
     * The path id here names a game, not a match.
     */
    @GET("data/game/{id}/?format=json")
    Observable<GameDetailResult> getGameDetail(@Path("id") int id);

    /**
     * A null author is left out of the query by Retrofit.
     */
    @GET("data/algorithmHeader/?format=json")
    Observable<AlgorithmHeader> getAlgorithmHeader(@Query("author") String author);

    // ---- data: one match's data by its data id

    @GET("data/odds/asian/{id}/?format=json")
    Observable<AsianOddsResult> getAsianOdds(@Path("id") Integer dataId);

    @GET("data/odds/euro/{id}/?format=json")
    Observable<EuroOddsResult> getEuroOdds(@Path("id") Integer dataId);

    /**
     * Same data id as the odds calls above.
     */
    @GET("data/scoreboard/{id}/?format=json")
    Observable<ScoreBoardResult> getScoreboard(@Path("id") Integer dataId);

    @GET("data/lineups/{id}/?format=json")
    Observable<LineupResult> getMatchLineups(@Path("id") Integer dataId);

    /**
     * Same data id again, for the live events.
     */
    @GET("data/live/{id}/?format=json")
    Observable<LiveResult> getMatchLive(@Path("id") Integer dataId);

    @GET("data/teamFutureMatch/{id}/?format=json")
    Observable<TeamFutureMatchResult> getTeamFutureMatch(@Path("id") Integer dataId);

    /**
     * Takes an int id, so unlike the Integer calls above it cannot be passed null.
     */
    @GET("data/sameInitOdds/{id}/?format=json")
    Observable<SameInitOddsOverview> getSameInitOddsOverview(@Path("id") int id);

    /**
     * One book per path id.
     */
    @GET("data/book/{id}/?format=json")
    Observable<Book> getBook(@Path("id") int id);

    // ---- data: betfair, world cup

    @GET("data/bfOverview/?format=json")
    Observable<BfOverview> getBfOverview(@Query("type") int type);

    /**
     * One trend chart per path id.
     */
    @GET("data/trendChart/{id}/?format=json")
    Observable<TrendChartData> getTrendChart(@Path("id") int id);

    /**
     * end is declared before start, and Retrofit writes query values in parameter order, so the
     * URL reads end first, then start.
     */
    @GET("data/schedule/?format=json")
    Observable<Schedule> getSchedule(@Query("end") String end, @Query("start") String start);

    /**
     * league is sent as a query value; a null league is left out.
     */
    @GET("data/scoreboardList/?format=json")
    Observable<ScoreboardList> getScoreboardList(@Query("league") String league);

    // ---- data: articles

    @GET("data/article/?format=json")
    Observable<ArticleResult> getArticleList(@Query("type") String type, @Query("page") int page);

    /**
     * Same path as getArticleList, but filtered by tag alone and without a page.
     */
    @GET("data/article/?format=json")
    Observable<ArticleResult> getArticleListByTag(@Query("tag") String tag);

    /**
     * Overloaded by parameter count: this one pages by type, while the no-argument
     * getSpecialColumn below reads the list path and answers a different type.
     */
    @GET("data/specialColumn/?format=json")
    Observable<SpecialColumnResult> getSpecialColumn(@Query("type") String type, @Query("page") int page);

    @GET("data/specialColumn/list/?format=json")
    Observable<SpecialColumnListResult> getSpecialColumn();

    /**
     * The path id is an article's id.
     */
    @GET("data/article/{id}/?format=json")
    Observable<ArticleDetailResult> getArticleContent(@Path("id") int id);

    /**
     * RxCache providers for the calls above.
     */
    interface Cache {

        /**
         * Pass getExpertList()'s Observable and an EvictProvider: for three minutes RxCache
         * answers with the stored list instead of subscribing to the call, unless the provider
         * asks for eviction.
         */
        @LifeCache(duration = 3, timeUnit = TimeUnit.MINUTES)
        Observable<List<Expert>> getExpertListCache(Observable<List<Expert>> observable, EvictProvider evictProvider);
    }
}
