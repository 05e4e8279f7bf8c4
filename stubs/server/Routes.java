// Stand-in server (see StandInServer): the list of the parts' handler files.
package server;

final class Routes {
    private Routes() {
    }

    static void registerAll(StandInServer server) {
        RtmRoutes.register(server);
        StartRoutes.register(server);
        ChatbotRoutes.register(server);
        LibraryRoutes.register(server);
    }
}
