package app.settings;

/**
 * The search model under the name the match screens use; the members are in SearchModel.
 */
public interface SearchModel2 extends SearchModel {
}
