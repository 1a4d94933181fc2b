package Module;

/** One login-log record of HTML087; the field names are the JSON keys the server reads. */
public class clsLogLogin {
    public String uuid, device, app_type, status, platform, user_id, broker_id, start_time, end_time;

    public clsLogLogin(String uuid, String device, String app_type, String status, String platform,
                       String user_id, String broker_id, String start_time, String end_time) {
        this.uuid = uuid;
        this.device = device;
        this.app_type = app_type;
        this.status = status;
        this.platform = platform;
        this.user_id = user_id;
        this.broker_id = broker_id;
        this.start_time = start_time;
        this.end_time = end_time;
    }
}
