/*
 * Declares an injector for ChessHomeActivity whose builder needs a MainBannerView and a
 * com.jess.arms.b.a.a before build().
 */
package app.chess.di;

import app.home.contract.MainBannerView;

import com.vellara.mvp.ui.activity.chess.ChessHomeActivity;

public interface ChessHomeComponent {

    void inject(ChessHomeActivity activity);

    interface Builder {

        Builder setModule(MainBannerView module);

        Builder setAppComponent(com.jess.arms.b.a.a appComponent);

        ChessHomeComponent build();
    }
}
