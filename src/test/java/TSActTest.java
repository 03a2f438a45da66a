/*
 * Checks that an activity turns each numbered header field into tab-indented lines, finds its
 * events and services, and compares its file date. It also checks the wagon-list lines and tile
 * lookup of an activity object, and both layouts of a service definition. Missing pieces come out
 * as TSLogg messages placed among the lines. Most tests build their objects in memory and compare
 * the lines against literal strings; only the first one uses a temporary file.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;

/** Activities, activity objects and services. */
public class TSActTest {

	/**
	 * Gives each call a fresh list, so an assertion sees only the lines that crDef wrote for that
	 * one mode.
	 */
	private static ArrayList<String> lines(TSAct a, int mode) {
		ArrayList<String> l = new ArrayList<>();
		a.crDef(mode, l);
		return l;
	}

	@Test
	public void activityWritesItsHeader() throws Exception {
		// The activity is built from this temporary file, so the expected name at the end is
		// derived from the generated file name.
		File f = File.createTempFile("Trip", ".ACT");
		f.deleteOnExit();
		// A fixed modification time makes the two chkDate results below predictable.
		f.setLastModified(1_000_000_000L);
		TSAct a = new TSAct(f.getName(), f);
		a.chgDta(0, "My Route");
		a.chgNme("Trip");
		a.setDesc(new String[] { "first", "say \"hi\"" });
		a.setBrief(new String[] { "one" });
		// 3725 seconds is 1*3600 + 2*60 + 5, which comes out as StartTime ( 1 2 5 ).
		a.setInt(5, 3725);
		// 125 comes out as Duration ( 2 5 ), that is 2*60 + 5.
		a.setInt(8, 125);
		a.setInt(9, 2);
		assertEquals(Arrays.asList("\t\tRouteID ( \"My Route\" )"), lines(a, 1));
		assertEquals(Arrays.asList("\t\tName ( Trip )"), lines(a, 2));
		// Each description line is quoted, and its inner quotes are escaped with a backslash.
		// Lines are joined by a trailing "+", and each follow-on line is indented one tab deeper.
		assertEquals(Arrays.asList("\t\tDescription ( \"first\"+", "\t\t\t\"say \\\"hi\\\"\" )"), lines(a, 3));
		assertEquals(Arrays.asList("\t\tBriefing ( \"one\" )"), lines(a, 4));
		assertEquals(Arrays.asList("\t\tStartTime ( 1 2 5 )"), lines(a, 8));
		assertEquals(Arrays.asList("\t\tDuration ( 2 5 )"), lines(a, 13));
		assertEquals(Arrays.asList("\t\tDifficulty ( 2 )"), lines(a, 14));
		// Mode 20 has no field, so the result is a TSLogg message holding the mode, followed by
		// the line '20'.
		assertEquals(Arrays.asList(TSLogg.getMsg("TSActC01", 20), "\t\t'20'"), lines(a, 20));
		// The name is the file name in lower case with the .act extension removed.
		assertEquals(f.getName().toLowerCase().replace(".act", ""), a.getName(false));
		// A date 200,000 ms older than the file's time returns the file's time. Passing the file's
		// own time returns -120000 instead.
		assertEquals(1_000_000_000L, a.chkDate(1_000_000_000L - 200_000));
		assertEquals(-120_000L, a.chkDate(1_000_000_000L));
	}

	@Test
	public void activityFindsEventsAndServiceStops() {
		TSAct a = new TSAct();
		// The set returned here is filled directly, so it must be the activity's own set and not a
		// copy.
		TreeSet<TSActEv> ev = a.getEvT(true);
		TSActEv e3 = new TSActEv(3);
		ev.add(new TSActEv(7));
		ev.add(e3);
		TSRefC ref = new TSRefC(3);
		// fndEvnt stores the event it finds in the reference; chgRef(null) hands that event back.
		assertSame(e3, a.fndEvnt(ref));
		assertSame(e3, ref.chgRef(null));
		assertNull(a.fndEvnt(new TSRefC(4)));
		TSXtSrv s = new TSXtSrv("Local");
		s.getStp(1).add(new TSStStp(0, 0, 0, 10, 1, 0.9));
		a.getTrfT(1).add(s);
		// The lookup ignores case ("LOCAL" finds "Local") and returns what getStp(0) gives for
		// that service.
		assertSame(s.getStp(0), a.fndSrv("LOCAL"));
		assertNull(a.fndSrv("Express"));
	}

	@Test
	public void activityObjectWritesItsLinesAndChecksItsTile() {
		TSActAO o = new TSActAO();
		o.setID(4);
		o.chgDir(1);
		o.chgTrn(new TSTrain(new String[] { "loco", "car" }));
		assertEquals("\t\t\t\tObjectType ( WagonsList )", o.crDef(0));
		assertEquals("\t\t\t\tDirection ( 1 )", o.crDef(16));
		assertEquals("\t\t\t\tID ( 4 )", o.crDef(17));
		// Without a position, the tile is written as four question marks.
		assertEquals("\t\t\t\tTile ( ? ? ? ? )", o.crDef(18));
		assertEquals("? ? ? ?", o.fndWrld(new TreeSet<>()));
		o.setPos(new TSQPos(-1, 2, new TSPos(10, 0, 20)));
		// The tile line takes the quad's x and z and the local x and z, and leaves out the height.
		assertEquals("\t\t\t\tTile ( -1 2 10 20 )", o.crDef(18));
		TreeSet<TSQuad> w = new TreeSet<>();
		// fndWrld returns the tile text while the set lacks the quad, and null once that quad is
		// present.
		assertEquals("-1 2 10 20", o.fndWrld(w));
		w.add(new TSQuad(-1, 2, null, null, null));
		assertNull(o.fndWrld(w));
	}

	@Test
	public void serviceWritesItsDefinitionForActivityAndTraffic() {
		TSXtSrv s = new TSXtSrv("Local");
		s.setTime(3600);
		s.setID(5);
		s.chgSrv(new TSSrv());
		s.getStp(1).add(new TSStStp(3700, 3760, 0, 1234.5, 12, 0.9));
		ArrayList<String> l = new ArrayList<>();
		// With false and a one-tab prefix, the stop is written with UiD and Efficiency. Its
		// arguments appear as SkipCount 0, DistanceDownPath 1234.5, PlatformStartID 12 and
		// Efficiency 0.9.
		s.crDef(l, false, "\t");
		assertEquals(Arrays.asList("\tService_Definition ( Local 3600", "\t\tUiD ( 5 )", "\t\tEfficiency ( 0.9 )",
				"\t\tSkipCount ( 0 )", "\t\tDistanceDownPath ( 1234.5 )", "\t\tPlatformStartID ( 12 )", "\t)"), l);
		l.clear();
		// With true and no prefix, ArrivalTime 3700 and DepartTime 3760 take the place of UiD and
		// Efficiency.
		s.crDef(l, true, "");
		assertEquals(Arrays.asList("Service_Definition ( Local 3600", "\tArrivalTime ( 3700 )", "\tDepartTime ( 3760 )",
				"\tSkipCount ( 0 )", "\tDistanceDownPath ( 1234.5 )", "\tPlatformStartID ( 12 )", ")"), l);
	}

	@Test
	public void serviceWarnsForWhatItLacks() {
		ArrayList<String> l = new ArrayList<>();
		// A service with nothing set gets a generated name and time 0. Its four warnings come
		// before the header line.
		new TSXtSrv().crDef(l, true, "");
		assertEquals(Arrays.asList(TSLogg.getKey("TSXSrvC1"), TSLogg.getMsg("TSXSrvC2", "Service-2147483648"),
				TSLogg.getKey("TSXSrvC3"), TSLogg.getKey("TSXSrvC4"), "Service_Definition ( Service-2147483648 0 )"), l);
		l.clear();
		TSXtSrv s = new TSXtSrv("A");
		s.setTime(10);
		s.chgSrv(new TSSrv());
		// The stop list is fetched but left empty, which gives the TSXSrvC5 warning between the
		// header and UiD.
		s.getStp(1);
		s.crDef(l, false, "");
		assertEquals(Arrays.asList("Service_Definition ( A 10", TSLogg.getKey("TSXSrvC5"), "\tUiD ( 0 )", ")"), l);
	}

	@Test
	public void serviceTakesStopsFromTheTrafficFile() {
		TSTrf t = new TSTrf();
		TSXtSrv other = new TSXtSrv("local"), same = new TSXtSrv("LOCAL");
		other.setTime(100);
		same.setTime(200);
		TSSrv file = new TSSrv();
		same.chgSrv(file);
		same.getStp(1).add(new TSStStp(0, 0, 0, 1, 1, 1));
		// The traffic list holds a service with nothing set, a same-name service at time 100 and a
		// same-name service at time 200. Only the last one can match.
		t.getSrv(2).addAll(Arrays.asList(new TSXtSrv(), other, same));
		TSXtSrv s = new TSXtSrv("Local");
		s.setTime(200);
		// This call and the one after differ only in setID(1), and only the second one finds a
		// match.
		assertNull(s.fndTrf(t));
		s.setID(1);
		// Names match regardless of case and times must be equal. The match's stop list is
		// returned and its TSSrv is handed to s, as the next line shows.
		assertSame(same.getStp(0), s.fndTrf(t));
		assertSame(file, s.chgSrv(null));
		s.setTime(300);
		assertNull(s.fndTrf(t));
		assertNull(s.fndTrf(new TSTrf()));
	}
}
