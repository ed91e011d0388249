/*
 * Drives the plugin through text lines given to a ConsoleServer, such as join, move, say, place,
 * break, click, tick and show, and checks both what those lines print and what the plugin wrote to
 * its config.yml. Each test starts from an empty folder and a newly enabled server with Alice,
 * given op, and Bob online. run returns only the text printed by its own lines. saved reads the
 * YAML back from disk, and restartWith swaps that file between a disable and an enable so a test
 * can begin from an earlier game.
 */
package fr.altarix.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import stub.ConsoleServer;

/** What the plugin does, played as players do on the stand-in server that loads the plugin from its classes. */
class FkPluginTest {
    /**
     * JUnit makes a new empty folder for each test, so no config file carries over from one test
     * to the next.
     */
    @TempDir
    File folder;
    /**
     * Every line the server prints lands here; run takes its slice by remembering the byte count
     * before its lines.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ConsoleServer server;

    @BeforeEach
    void start() throws Exception {
        // The plugin is loaded from target/classes relative to the working directory, so the main
        // classes must be compiled first. The stream flushes on each write, so the buffer size is
        // current when run reads it.
        server = new ConsoleServer(folder, new File("target/classes"), new PrintStream(out, true, "UTF-8"));
        server.enable();
        run("join Alice op", "join Bob");
    }

    /** Plays the console lines; gives what they printed, where no listener may have failed. */
    private String run(String... lines) {
        // A byte offset, so the slice below starts between whole writes and decodes as UTF-8
        // without splitting a character.
        int from = out.size();
        for (String line : lines) {
            server.run(line);
        }
        String printed = new String(out.toByteArray(), from, out.size() - from, StandardCharsets.UTF_8);
        // "Could not pass" is the text printed when a listener throws, so any failing handler
        // fails the test, even one whose messages were not checked.
        assertFalse(printed.contains("Could not pass"), printed);
        return printed;
    }

    private static void assertShows(String printed, String... expected) {
        for (String line : expected) {
            // The failure message is a supplier, built only when the line is missing, and shows
            // the whole printed text.
            assertTrue(printed.contains(line), () -> "no \"" + line + "\" in:\n" + printed);
        }
    }

    private File configFile() {
        return new File(folder, "plugins/FkPluginV1.0/config.yml");
    }

    /** The value saved under the dotted path, or null. */
    private Object saved(String path) throws Exception {
        Object node;
        try (InputStream in = new FileInputStream(configFile())) {
            node = new Yaml().load(in);
        }
        for (String key : path.split("\\.")) {
            // Once a key is missing the node stays null, so every later key in the path also gives
            // null.
            node = node == null ? null : ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** The plugin stopped, its config file written as an earlier game left it, and the plugin started again. */
    private void restartWith(String config) throws Exception {
        server.disable();
        // Written after the disable, which saves the config, so that save cannot overwrite this
        // text before the next enable reads it.
        Files.write(configFile().toPath(), config.getBytes(StandardCharsets.UTF_8));
        server.enable();
    }

    @Test
    void enableReadsTheClockAndDisableSavesTheConfig() throws Exception {
        // The reload both stops and starts the plugin, and its stop writes the timer of 7 to
        // Timer.time.
        assertShows(run("say Alice /fk setTimer 7", "reload"), "[console] [Fk] Le plugin est stopé !",
                "[console] [Fk] Le plugin est lancé !");
        assertEquals(7, saved("Timer.time"));
        restartWith("Timer: {secondes: 5, minutes: 3, jours: 2}\nGame: {isRun: true}\n");
        assertShows(run("show Alice"), "Jour: 2 min: 3 s: 5\"");
        // one clock, with two players online
        assertShows(run("tick 20", "show Bob"), "Jour: 2 min: 3 s: 6\"");
    }

    @Test
    void helpAndEveryUnknownFormGiveTheHelp() {
        // The help comes with no arguments, with an unknown word, and with one, two or three
        // unknown words alike.
        for (String command : new String[] {"/fk help", "/fk", "/fk what", "/fk what now", "/fk what now then"}) {
            String printed = run("say Alice " + command);
            assertShows(printed, "[to Alice] [Fk] /fk <create, delete> <Blue, Red, Green>.",
                    "[to Alice] [Fk] /fk open (ouvre le menu principale).");
            // no usage line, as for a misused command
            assertFalse(Arrays.asList(printed.split("\\R")).contains("[to Alice] /fk"), printed);
        }
        // The console is refused before any argument is read.
        assertShows(run("console /fk help"), "[console] [Fk] Seul un joueur peut utiliser cette commande !");
    }

    @Test
    void createMarksOutABaseAroundThePlayer() throws Exception {
        // From a player at 100 70 -50 the base gets a positive corner with x 100+15 = 115, a
        // negative corner with y 70-100 = -30, and a spawn with z -50+2.5 = -47.5.
        assertShows(run("move Alice 100 70 -50", "say Alice /fk create Blue"),
                "[to Alice] [Fk] Vous avez créer la base: Blue", "[to Bob] Coordonees enregister !",
                "[to Alice] [Security(Fk)] Alice a creer la base (zone) Blue !");
        assertEquals(115.0, saved("Positive.Blue.x"));
        assertEquals(-30.0, saved("Negative.Blue.y"));
        assertEquals(-47.5, saved("Spawn.Blue.z"));
        // A colour other than Blue, Red or Green gives the help.
        assertShows(run("say Alice /fk create Purple"), "[to Alice] [Fk] /fk <create, delete> <Blue, Red, Green>.");
    }

    @Test
    void deleteRemovesTheBase() throws Exception {
        run("say Alice /fk create Red");
        assertShows(run("say Alice /fk delete Red"), "[to Alice] [Fk] Vous avez détruit la base: Red",
                "[to Bob] Les coordonee de la base Red ont ete suprimer !", "Alice a detruit la base (zone) Red");
        // The base keys are removed, not set to false, so saved finds null.
        assertNull(saved("Positive.Red.x"));
        assertNull(saved("Spawn.Red.y"));
    }

    @Test
    void addPutsAPlayerInATeam() throws Exception {
        assertShows(run("say Alice /fk add Green Bob", "show Bob"), "[to Bob] [Fk] Vous avez eté ajouté à la team Verte",
                "[to Alice] [Fk] Vous avez ajouté Bob à la team Verte", "display \"[Green]Bob\", list \"[Green]Bob\"");
        // Adding to Green also writes false under Blue for that player.
        assertEquals(true, saved("Team.Green.Bob"));
        assertEquals(false, saved("Team.Blue.Bob"));
        // A name with no online player is refused.
        assertShows(run("say Alice /fk add Blue Nobody"), "[to Alice] [Fk] Ce joueur n'existe pas ou n'est pas connecter !");
    }

    @Test
    void removeTakesAPlayerOutOfATeam() throws Exception {
        run("say Alice /fk add Red Bob");
        assertShows(run("say Alice /fk remove Red Bob", "show Bob"), "[to Alice] [Fk] Vous avez retirez Bob à la team Rouge",
                "display \"Bob\"");
        // Removal leaves the key, set to false.
        assertEquals(false, saved("Team.Red.Bob"));
    }

    @Test
    void setTimerSetsTheNextCountdowns() {
        assertShows(run("say Alice /fk setTimer 3", "say Alice /fk start", "tick 1"),
                "[to Alice] [Fk] Vous avez réglez le timer sur: 3 .", "[to Bob] [Fk] La partie commance dans: 3");
        // Each start counts down from the value set by setTimer, here 3 again after a stop.
        assertShows(run("tick 60", "say Alice /fk stop", "say Alice /fk start", "tick 1"), "La partie commance dans: 3");
    }

    @Test
    void startCountsDownThenSendsTeamsHomeAndRunsTheClock() throws Exception {
        // The Green base is made around Alice at 40 64 40, so its spawn is 42.5 68.0 42.5. Bob
        // joins Blue, which has no base.
        run("move Alice 40 64 40", "say Alice /fk create Green", "say Alice /fk add Green Alice", "say Alice /fk add Blue Bob",
                "say Alice /fk setTimer 1");
        assertShows(run("say Alice /fk start", "tick 1", "show Bob"), "[to Bob] [Fk] La partie commance dans: 1",
                "[sound Alice] CAT_MEOW", "{Début dans: =1}");
        // Blue has no base: Bob is told so and stays
        assertShows(run("tick 20", "show Alice", "show Bob"), "at 42.5 68.0 42.5", "world time 1",
                "[to Bob] [Fk] La base bleu n'éxiste pas !", "at 0.0 64.0 0.0");
        assertShows(run("tick 21", "show Bob"), "Jour: 1 min: 0 s: 2\"");
        assertEquals(1, saved("Timer.secondes"));
    }

    @Test
    void theClockStartsANewDayAfter20Minutes() {
        // A countdown of 0 starts the clock at once.
        run("say Alice /fk setTimer 0", "say Alice /fk start", "tick 1");
        // 19 min 59 s is one second short of a day of 20 min × 60 s × 20 ticks = 24000 ticks.
        assertShows(run("tick 23961", "show Alice"), "Jour: 1 min: 19 s: 59\"");
        // The next second rolls over to day 2 at 0:0 and resets the world time to 1 again.
        assertShows(run("tick 20", "show Alice"), "Jour: 2 min: 0 s: 0\"", "world time 1");
    }

    @Test
    void stopResetsAndStopsTheClock() throws Exception {
        run("say Alice /fk setTimer 0", "say Alice /fk start", "tick 41");
        // Stop puts the clock back to day 1 at 0:0 and writes false to Game.isRun.
        assertShows(run("say Alice /fk stop", "show Bob"), "[to Alice] [Fk] Vous avez stopez la partie !", "Jour: 1 min: 0 s: 0\"");
        assertEquals(false, saved("Game.isRun"));
        // one clock in the next game
        assertShows(run("say Alice /fk start", "tick 41", "show Bob"), "Jour: 1 min: 0 s: 2\"");
    }

    @Test
    void pauseFreezesPlayersBlocksAndTheClock() {
        // The TNT is placed before the pause so there is a block to try to break during it.
        run("place Bob 2 64 2 TNT", "say Alice /fk setTimer 0", "say Alice /fk start", "tick 1");
        assertShows(run("say Alice /fk pause on"), "[to Alice] [Fk] Vous avez mis la pause .",
                "[to Bob] [Fk] Alice à mis la pause .(reposez-vous)");
        // During the pause the move is undone, the placed block is removed, the break is refused,
        // damage is cancelled and 40 ticks leave the clock at 0 s.
        assertShows(run("move Bob 5 64 5", "place Bob 1 64 1 TNT", "break Bob 2 64 2", "damage Bob", "tick 40", "show Bob"),
                "[at Bob] 0.0 64.0 0.0", "[to Bob] [Fk] Vous ne pouvez pas poser de block durant la pause !", "[block 1 64 1] AIR",
                "[to Bob] [Fk] Vous ne pouvez pas casser de block durant la pause !", "[block 2 64 2] TNT",
                "[damage Bob] cancelled", "s: 0\"");
        // After the pause is lifted the same move and damage go through and the clock moves again.
        assertShows(run("say Alice /fk pause off", "move Bob 5 64 5", "damage Bob", "tick 1", "show Bob"),
                "[to Bob] [Fk] Alice à enlevé la pause .", "[at Bob] 5.0 64.0 5.0", "[damage Bob] taken", "s: 1\"");
    }

    @Test
    void playersAreToldWhenTheyEnterAndLeaveABase() throws Exception {
        run("move Alice 50 64 50", "say Alice /fk create Red");
        // The second move stays inside the base, so the entry message is sent without any leaving
        // message.
        String entering = run("move Bob 50 64 50", "move Bob 51 64 50");
        assertShows(entering, "[to Bob] Vous entrez dans la base: Rouge");
        assertFalse(entering.contains("sortez"));
        assertShows(run("move Bob 0 64 0", "move Bob 0 64 1"), "[to Bob] Vous sortez de la base: Rouge");
        run("join Carol");
        assertEquals(true, saved("Red.Carol"));
    }

    @Test
    void basesAreProtected() {
        run("move Alice 50 64 50", "say Alice /fk create Blue", "say Alice /fk add Blue Alice");
        // A member of Blue may place and break anything inside the Blue base.
        assertShows(run("place Alice 52 64 52 STONE", "place Alice 53 64 53 DIRT", "break Alice 53 64 53"),
                "[block 52 64 52] STONE", "[block 53 64 53] DIRT", "[block 53 64 53] AIR");
        // Bob, in no team, cannot place stone or break blocks in the base, but a torch is let
        // through.
        assertShows(run("place Bob 54 64 54 STONE", "place Bob 55 64 55 TORCH", "break Bob 52 64 52"),
                "[to Bob] [Fk] Vous n'avez pas le droit de poser de block ici !", "[block 54 64 54] AIR, the STONE stays in hand",
                "[block 55 64 55] TORCH", "[to Bob] [Fk] Vous n'avez pas le droit de casser ce block !", "[block 52 64 52] STONE");
        // Outside every base dirt is refused, but TNT and fire may be placed, and the TNT broken.
        assertShows(run("place Bob 200 64 200 DIRT", "place Bob 201 64 200 TNT", "place Bob 202 64 200 FIRE", "break Bob 201 64 200"),
                "[to Bob] [Fk] Vous n'avez pas le droit de poser de block ici", "[block 200 64 200] AIR, the DIRT stays in hand",
                "[block 201 64 200] TNT", "[block 202 64 200] FIRE", "[block 201 64 200] AIR");
    }

    @Test
    void movingGivesTheTeamTag() throws Exception {
        // Bob is saved in Red, yet his name is unchanged after the enable; the tag is only set
        // when he moves.
        restartWith("Team: {Red: {Bob: true}}\n");
        assertShows(run("show Bob"), "display \"Bob\"");
        assertShows(run("move Bob 1 64 1", "show Bob"), "display \"[Red]Bob\", list \"[Red]Bob\"");
    }

    @Test
    void chatShowsTheTaggedName() {
        run("say Alice /fk add Blue Bob");
        // The percent sign reaches the chat as written.
        assertShows(run("say Bob on attaque à 100%"), "[to Alice] [Blue]Bob > on attaque à 100%", "[to Bob] [Blue]Bob > on attaque à 100%");
    }

    @Test
    void theMainMenuJoinsTeamsAndOpensTheOthers() throws Exception {
        assertShows(run("say Bob /fk open"), "[menu Bob]     Menu Principale ");
        // Slot 4 joins Red and the click is cancelled, so the block stays. The menu is redrawn
        // with the new member and with Bob's own head.
        assertShows(run("click Bob 4", "show Bob"), "[to Bob] [Fk] Vous avez rejoin la team : rouge", "[click Bob] REDSTONE_BLOCK stays",
                "display \"[Red]Bob\"", "slot 4: REDSTONE_BLOCK \"Rejoindre l'équipe rouge !\" [Menbres présent: , - [Red]Bob]",
                "slot 22: SKULL_ITEM \"Heu... C'est toi !\" [Team: Rouge] owner Bob");
        assertEquals(true, saved("Team.Red.Bob"));
        assertShows(run("click Bob 0", "show Bob"), "display \"[Blue]Bob\"");
        assertShows(run("click Bob 8", "show Bob"), "display \"[Green]Bob\"");
        // A click outside the menu (-999) only reports outside; the arrow in slot 18 closes the
        // menu.
        assertShows(run("click Bob -999", "click Bob 18", "show Bob"), "[click Bob] outside", "[click Bob] ARROW stays", "no menu");
    }

    @Test
    void theOnlinePlayersMenuShowsEveryone() {
        // Slot 11 opens the heads of every online player, in join order, with the back arrow in
        // slot 53.
        assertShows(run("say Alice /fk open", "click Alice 11", "show Alice"), "[menu Alice] Joueur(s) connecte(s) !",
                "slot 0: SKULL_ITEM \"Alice\" owner Alice", "slot 1: SKULL_ITEM \"Bob\" owner Bob", "slot 53: ARROW \"Retour\"");
        // Clicks outside or on a head are cancelled; only the arrow goes back to the main menu.
        assertShows(run("click Alice -999", "click Alice 1", "click Alice 53"), "[click Alice] SKULL_ITEM stays", "[menu Alice]     Menu Principale ");
    }

    @Test
    void theNoTeamMenuShowsPlayersInNoTeam() {
        // Alice is put in Blue, so only Bob has no team.
        run("say Alice /fk add Blue Alice");
        String menu = run("say Alice /fk open", "click Alice 15", "show Alice");
        assertShows(menu, "[menu Alice] Joueur(s) sans Team !", "slot 0: SKULL_ITEM \"Bob\" owner Bob", "slot 53: ARROW \"Retour\"");
        assertFalse(menu.contains("owner Alice"));
        assertShows(run("click Alice 0", "click Alice 53"), "[click Alice] SKULL_ITEM stays", "[menu Alice]     Menu Principale ");
    }

    @Test
    void theOptionsMenuOpensTheTimerMenu() {
        // The workbench in slot 4 of the options menu opens nothing; the watch in slot 2 opens the
        // timer menu.
        assertShows(run("say Alice /fk open", "click Alice 26", "click Alice -999", "click Alice 4", "click Alice 2"), "[menu Alice] Menu des options !",
                "[click Alice] WORKBENCH stays", "[menu Alice] Option du Timer !");
    }

    @Test
    void theTimerMenuChangesTheCountdownByOne() throws Exception {
        run("say Alice /fk open", "click Alice 26", "click Alice 2");
        // Two clicks on slot 6 give 12, so the countdown started at 10 here, and the new value is
        // saved at once.
        assertShows(run("click Alice 6", "click Alice 6", "show Alice"), "slot 4: WATCH \"Timer: 12\"", "[click Alice] SLIME_BALL stays");
        assertEquals(12, saved("Timer.time"));
        assertShows(run("click Alice 2", "show Alice"), "slot 4: WATCH \"Timer: 11\"");
    }

    @Test
    void joiningPlayersGetTheSidebar() {
        run("say Alice /fk setTimer 0", "say Alice /fk start", "tick 2");
        // A player who joins while the clock runs gets the sidebar with the current time.
        assertShows(run("join Carol", "show Carol"), "sidebar \"Jour: 1 min: 0 s: 1\"");
    }
}
