/*
 * View contract that is handed a VersionData to display.
 */
package app.channel;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.VersionData;

public interface VersionView extends IView {
    void showVersion(VersionData versionData);
}
