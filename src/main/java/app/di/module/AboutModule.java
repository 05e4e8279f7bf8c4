package app.di.module;

import app.channel.VersionView;

/**
 * What the about screen hands to its component: the view that receives the version data.
 */
public interface AboutModule extends VersionView {
}
