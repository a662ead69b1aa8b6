package ag.app.android.Injection.api;

public final class StatisticsApiModule extends BaseApiModule {

    public StatisticsApiModule() {
        super("https://api.hospitality.example/Statistics/API/V1/");
    }
}
