/*
 * Receives the room service menu for RoomServicePresenter. While the view is attached, it keeps
 * the menu on the presenter and hands it to the view. Each outcome hides loading and then calls
 * setup once, passing null on failure.
 */
package ag.app.android.view.inRoomDining.roomService

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel
import ag.app.android.Model.Response.ServerErrorResponse

import android.util.Log

class GetMenuCallback(val presenter: RoomServicePresenter): ApiCallback<RoomServiceMenuModel>() {
    override fun onSuccess(o: RoomServiceMenuModel?) {
        val response = o as RoomServiceMenuModel?
        if (presenter.isViewAttached) {
            presenter.menu = response
            presenter.view.hideLoading()

            presenter.view.setup(response)
        }
    }

    /**
     * While the view is attached, failures are logged and the view is set up without a menu.
     */
    override fun onError(e: ApiError?) {
        if (presenter.isViewAttached) {
            Log.e("TAG", "onCustomServerError: ")
            presenter.view.hideLoading()
            presenter.view.setup(null)
        }
    }

    /**
     * Handled the same way as onError: a server-reported error leaves the view set up with no
     * menu.
     */
    override fun onCustomServerError(response: ServerErrorResponse?) {
        if (presenter.isViewAttached) {
            Log.e("TAG", "onCustomServerError: ")
            presenter.view.hideLoading()
            presenter.view.setup(null)
        }
    }

}
