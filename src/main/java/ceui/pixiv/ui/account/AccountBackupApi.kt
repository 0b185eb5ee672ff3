package ceui.pixiv.ui.account

import ceui.lisa.activities.Shaft
import ceui.lisa.network.ShaftApiV2Client
import ceui.pixiv.api.PixivApiHolder
import ceui.pixiv.shaftapi.BindConfirmReq
import ceui.pixiv.shaftapi.BindStatusResp
import ceui.pixiv.shaftapi.EmailReq
import ceui.pixiv.shaftapi.RestoreConfirmReq
import ceui.pixiv.shaftapi.RestoreConfirmResp
import ceui.pixiv.shaftapi.ShaftApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

/**
 * The app server's account backup calls: a code mailed to an address, then the account stored
 * under that address (backup) or handed back for it (restore), and the signed-in account's backup
 * status. Failures come as retrofit2.HttpException with an [ErrorBody].
 */
interface AccountBackupApi {

    /** Mails a backup code to the address. */
    @POST("/api/v1/account-backup/code")
    suspend fun sendBackupCode(@Body body: EmailReq)

    /** Mails a restore code to the address, when a backup is stored for it. */
    @POST("/api/v1/account-backup/restore-code")
    suspend fun sendRestoreCode(@Body body: EmailReq): RestoreCodeResp

    /** Stores the account under the address once the code matches. */
    @POST("/api/v1/account-backup/confirm")
    suspend fun confirmBackup(@Body body: BindConfirmReq)

    /** Hands back the account stored under the address once the code matches. */
    @POST("/api/v1/account-backup/restore")
    suspend fun confirmRestore(@Body body: RestoreConfirmReq): RestoreConfirmResp

    /** Whether the signing account is backed up, under which (masked) address and since when. */
    @GET("/api/v1/account-backup/status")
    suspend fun status(
        @Header(ShaftApi.HEADER_UID) uid: String?,
        @Header(ShaftApi.HEADER_TS) ts: String?,
        @Header(ShaftApi.HEADER_SIGN) sign: String?,
    ): BindStatusResp

    companion object {
        @Volatile
        private var client: Pair<String, AccountBackupApi>? = null

        /** The client on the settings' base URL ([PixivApiHolder.baseUrl]), rebuilt when it changed. */
        fun get(): AccountBackupApi {
            val base = PixivApiHolder.baseUrl()
            client?.let { if (it.first == base) return it.second }
            return synchronized(this) {
                client?.takeIf { it.first == base }?.second ?: Retrofit.Builder()
                    .baseUrl(base)
                    .client(
                        OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .build()
                    )
                    .addConverterFactory(GsonConverterFactory.create(Shaft.sGson))
                    .build()
                    .create(AccountBackupApi::class.java)
                    .also { client = base to it }
            }
        }
    }
}

/** The answer to a restore code request: whether a backup is stored for the address. */
data class RestoreCodeResp(val hasBackup: Boolean = false)

/** The backup calls, made on the app server that [ShaftApi] talks to. */
internal suspend fun ShaftApi.sendBackupCode(body: EmailReq) = AccountBackupApi.get().sendBackupCode(body)

internal suspend fun ShaftApi.sendRestoreCode(body: EmailReq): RestoreCodeResp =
    AccountBackupApi.get().sendRestoreCode(body)

internal suspend fun ShaftApi.confirmBackup(body: BindConfirmReq) = AccountBackupApi.get().confirmBackup(body)

internal suspend fun ShaftApi.confirmRestore(body: RestoreConfirmReq): RestoreConfirmResp =
    AccountBackupApi.get().confirmRestore(body)

/** The signed-in account's backup status, signed for [uid]. */
internal suspend fun ShaftApi.backupStatus(uid: Long): BindStatusResp {
    val signed = ShaftApiV2Client.signedHeadersFor(uid)
    return AccountBackupApi.get().status(signed?.first, signed?.second, signed?.third)
}
