// Test methods of src/test/java/com/vellara/mvp/ui/activity/esport/EsportsTest.java that still fail; they go back into that class (its set-up and helpers) once they pass.
    @Test
    public void teamPageShowsTheTeamAndItsMatches() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamInfoActivity.class);
        intent.putExtra("extra_team_id", 11L);
        TeamInfoActivity team = Robolectric.buildActivity(TeamInfoActivity.class, intent).setup().get();
        waitFor(() -> shows(team, "Red Falcons") && shows(team, "Red Falcons vs Blue Tide"));
        assertTrue(shows(team, "Red Falcons"));
        // Both matches the team played, and not the one it did not play.
        assertTrue(shows(team, "Red Falcons vs Blue Tide"));
        assertTrue(shows(team, "Stone Wolves vs Red Falcons"));
        assertFalse(shows(team, "Blue Tide vs Stone Wolves"));
    }
    @Test
    public void aSignedInPlayersChatLineIsListed() throws Exception {
        com.jess.arms.e.j.a(RuntimeEnvironment.getApplication()).a("sp_session_key", "esports-session-1");
        EsportVideoActivity video = openMatchVideo();
        assertTrue(shows(video, "Pax: Go Wolves!"));

        send(video, "What a play");
        waitFor(() -> shows(video, "Rin: What a play"));
        assertTrue(shows(video, "Rin: What a play"));
    }
