package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import androidx.annotation.NonNull;

/**
 * The place around the guest's position (asked with their latitude and longitude): it becomes the
 * destination of the saved filter, and hotels around it are searched.
 */
public final class BookAStayPresenterAroundLocationCallback extends ApiCallback<Prediction> {
    private final BookAStayPresenter presenter;
    public final double latitude;
    public final double longitude;

    public BookAStayPresenterAroundLocationCallback(BookAStayPresenter presenter, double latitude, double longitude) {
        this.presenter = presenter;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onSuccess(Prediction prediction) {
        if (prediction == null || !presenter.isViewAttached()) {
            return;
        }
        String userId = presenter.preferences.getCurrentUser().getUserId();
        BookAStayFilter filter = presenter.preferences.getSelectedBookAStayFilter(userId);
        if (filter == null) {
            filter = presenter.filter;
        }
        if (filter == null) {
            presenter.getView().hideLoading();
            return;
        }
        filter.setPrediction(prediction);
        presenter.preferences.setSelectedBookAStayFilter(userId, filter);
        presenter.getView().setSearchFieldText(String.format("%s - %s", Utils.getString(presenter.context, R.string.bookAStay_aroundLocation),
                prediction.getDescription() != null ? prediction.getDescription() : ""));
        presenter.prepareGetHotelRequest(20, filter);
    }

    @Override
    public void onError(ApiError error) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
        }
    }

    @Override
    public void onCustomServerError(@NonNull ServerErrorResponse error) {
        if (presenter.isViewAttached()) {
            presenter.getView().hideLoading();
        }
    }
}
