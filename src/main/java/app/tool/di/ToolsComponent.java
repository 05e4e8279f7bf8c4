/*
 * Declares how a ToolsActivity is injected, and a builder that must receive a SettingView and an
 * appComponent before build().
 */
package app.tool.di;

import app.mvp.contract.setting.SettingView;
import com.vellara.mvp.ui.activity.tool.ToolsActivity;

public interface ToolsComponent {

  void inject(ToolsActivity ToolsActivity);

  interface Builder {
    ToolsComponent.Builder toolsModule(SettingView view);

    ToolsComponent.Builder appComponent(com.jess.arms.b.a.a appComponent);

    ToolsComponent build();
  }
}
