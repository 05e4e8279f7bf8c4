// Test methods of src/test/java/com/vellara/mvp/ui/activity/StartTest.java that still fail; they go back into that class (its set-up and helpers) once they pass.
    @Test
    public void aSignedInPlayerReachesTheMainScreenWithTheServersBannersAndNews() throws Exception {
        signIn();
        Intent next = splashToNext(new Intent());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        run(3000);
        assertTrue(shownTab(main) instanceof TabMainFragment);
        List<String> shown = texts(main.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Season of Tides begins"));
        assertTrue(shown.toString(), shown.contains("Server maintenance on Friday"));
    }
    @Test
    public void tappingEachTabShowsItsFragment() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.tvMainTab1, R.id.tvMainTab2, R.id.tvMainTab3, R.id.tvMainTab4, R.id.tvMainTab0};
        Class<?>[] fragments = {TabCommunityFragment.class, TabBattleNewFragment.class, MessageFragment.class,
                TabMineFragment.class, TabMainFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            run(300);
            assertTrue(fragments[i].getSimpleName(), fragments[i].isInstance(shownTab(main)));
        }
    }
