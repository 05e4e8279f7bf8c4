// Stand-in server (see StandInServer): the list of the parts' handler files.
package server;

final class Routes {
    private Routes() {
    }

    static void registerAll(StandInServer server) {
        HeroesRoutes.register(server);
        CommunityRoutes.register(server);
        StartRoutes.register(server);
        RtmRoutes.register(server);
        ChatbotRoutes.register(server);
        MessagesRoutes.register(server);
        BattleRoutes.register(server);
        MineRoutes.register(server);
        LibraryRoutes.register(server);
        EsportsRoutes.register(server);
        SearchRoutes.register(server);
        GifRoutes.register(server);
    }
}
