/*
 * Checks that a track node finds its section and shape in the shared arrays or in the route's
 * tables, and counts each use there. It also checks the node's identity and height and its two
 * line layouts. Section connections are matched and linked, and the nodes of a path are linked to
 * each other. A path point is bound to the nearest route node. Failures come back as TSLogg
 * messages, which are compared with the expected ones.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeSet;

import org.junit.Test;

/** Track nodes, sections, shapes, section connections and paths. */
public class TSTrackTest {
	/**
	 * JUnit creates a new test instance for each test. These arrays, the route and its single quad
	 * -1 2 therefore start fresh every time.
	 */
	private final TSSect[] sections = { new TSSect(0, 10, 0), new TSSect(1, 20, 0) };
	private final TSShape[] shapes = { new TSShape(0, new TSSect[] { sections[1] }) };
	private final TSRoute route = new TSRoute(new File("."));
	private final TreeSet<TSQuad> quads = new TreeSet<>();

	public TSTrackTest() {
		quads.add(new TSQuad(-1, 2, null, null, null));
		route.chgQDf(quads);
	}

	/**
	 * All test positions lie in the route's one quad, -1 2.
	 */
	private static TSQPos pos(double x, double y, double z) {
		return new TSQPos(-1, 2, new TSPos(x, y, z));
	}

	@Test
	public void trackNodeChecksBindsAndWrites() {
		TSNode n = new TSNode(0, 1);
		assertNull(n.setID(-1, 2, 3));
		n.setPos(pos(10, 5, 20));
		n.setDir(0.5, 0, 0);
		n.setConn(3, 4, 1);
		assertNull(n.chkSc(sections, route));
		// Node (0,1) finds shapes[0] and sections[1] in the arrays.
		assertNull(n.chkSh(shapes, route));
		assertNull(n.chkScR(shapes[0]));
		// A shape holding only section 0 does not contain the node's section 1, so the message
		// holds 1 and the shape number 7.
		assertEquals(TSLogg.getMsg("TSNdeC12", null, 1, 7), n.chkScR(new TSSh(7, new TSSect[] { sections[0] })));
		// The earlier check counted one use of section 1.
		assertEquals(1, sections[1].incCntS(0));
		assertSame(quads.first(), n.fndWrld(quads, false));
		// chkId is false for the node's own number in its quad and true for other numbers. After
		// chgUid, the number compared comes from the gantry, 9.
		assertFalse(n.chkId(quads.first(), 3));
		assertTrue(n.chkId(quads.first(), 4));
		n.chgUid(new TSGantry(9, 0));
		assertFalse(n.chkId(quads.first(), 9));
		assertTrue(n.chkId(quads.first(), 3));
		// With false, the UiD line holds the quad, position and direction. With true, the
		// connection values 3, 4 and 01 come before them.
		assertEquals("\t\t\tUiD ( X 3 -1 2 10 5 20 0.5 0 0 )", n.crDef("X", false));
		assertEquals(" X 3 4 01 -1 2 10 5 20 0.5 0 0 ", n.crDef("X", true));
		assertNull(n.adjHgt(-2.5));
		// The height changes from 5 to 5 - 2.5 = 2.5.
		assertEquals("-1 2 10 2.5 20", n.getPos());
		// A node with no position gives the TSNdeA01 key.
		assertEquals(TSLogg.getKey("TSNdeA01"), new TSNode().adjHgt(1));
	}

	@Test
	public void routeTablesCountTheUseAndClrSGivesItBack() {
		TSScL sc = new TSScL(5, 30, 0);
		TSShL sh = new TSShL(7, new TSSect[] { sc });
		route.chgScT(5, sc);
		route.chgShT(7, sh);
		// Section 5 and shape 7 are beyond the arrays, so the node finds them in the route's
		// tables.
		TSNode n = new TSNode(7, 5);
		assertNull(n.chkSc(sections, route));
		assertNull(n.chkSh(shapes, route));
		assertNull(n.chkScR(sh));
		assertEquals(1, sc.incCntS(0));
		assertEquals(1, sh.incCntS(0));
		// clrS gives back both uses and returns false, and the counts drop from 1 to 0.
		assertFalse(n.clrS(0, route));
		assertEquals(0, sc.incCntS(0));
		assertEquals(0, sh.incCntS(0));
		assertTrue(new TSNode(9, 0).clrS(0, route));
		assertFalse(new TSNode(0, 0).clrS(1, route));
	}

	@Test
	public void unknownSectionAndShapeNumbersAreReported() {
		TSNode n = new TSNode(12, 12);
		// Unknown numbers (12, or -1 for a node with nothing set) give a message holding the
		// number.
		assertEquals(TSLogg.getMsg("TSNdeC05", null, 12, 2), n.chkSc(sections, route));
		assertEquals(TSLogg.getMsg("TSNdeH05", null, 12, 1), n.chkSh(shapes, route));
		assertEquals(TSLogg.getMsg("TSNdeC05", null, -1, 2), new TSNode().chkSc(sections, route));
		assertEquals(TSLogg.getMsg("TSNdeH05", null, -1, 1), new TSNode().chkSh(shapes, route));
		route.chgScT(5, new TSScL(5, 30, 0));
		route.chgShT(7, new TSShL(7, null));
		// The route tables now exist but lack 12, which gives the C04 and H04 messages.
		assertEquals(TSLogg.getMsg("TSNdeC04", null, 12, 6), n.chkSc(sections, route));
		assertEquals(TSLogg.getMsg("TSNdeH04", null, 12, 8), n.chkSh(shapes, route));
		// chgShT(7, null) returns the old shape, whose section list is null.
		assertEquals(TSLogg.getMsg("TSNdeC11", 7), n.chkScR(route.chgShT(7, null)));
		assertEquals(TSLogg.getKey("TSNdeC01"), n.chkSc(null, route));
	}

	@Test
	public void sectionConnectionsMatchAndSetTheReference() {
		TSSect a = new TSSect(10, 20, 0), b = new TSSect(20, 20, 0);
		TSScC ca = new TSScC(a), cb = new TSScC(b);
		assertTrue(ca.check(new TSSect(12, 20, 0)));
		assertFalse(ca.check(new TSSect(13, 50, 0)));
		assertTrue(cb.check(new TSSect(22, 20, 0)));
		assertTrue(cb.check(new TSSect(23, 20, 0)));
		assertTrue(cb.doConn(null));
		// Before it is linked, ca reports 99999999.
		assertEquals(99999999, ca.doRef(false));
		// cb first accepts null and then ca. After being linked to ca it no longer accepts null.
		assertTrue(cb.doConn(ca));
		assertFalse(cb.doConn(null));
		assertEquals(2, cb.doRef(true));
		// b reports 22 with false and its own number, 20, with true.
		assertEquals(22, b.getNr(false));
		assertEquals(20, b.getNr(true));
		TSScC cf = new TSScC(new TSSect(60, 20, 0)), cg = new TSScC(new TSSect(70, 20, 0));
		for (int nr = 61; nr <= 63; nr++)
			cf.check(new TSSect(nr, 20, 0));
		// cf was checked with 61 to 63, and cmpNr(63) is false. cg, checked with 73, still links
		// to cf.
		assertFalse(cf.cmpNr(63));
		cg.check(new TSSect(73, 20, 0));
		assertTrue(cg.doConn(cf));
	}

	@Test
	public void pathLinksItsNodesAndBindsItsJunction() {
		TSPath p = new TSPath("Route1.PAT");
		// The name is lower-cased and the .PAT extension removed.
		assertEquals("route1", p.getName(false));
		TSNode nd = new TSNode(0, 0);
		nd.setPos(pos(10.2, 6, 20));
		route.getNde(1).add(nd);
		TSPatPDP pdp = new TSPatPDP(3, pos(10, 5, 20), 2, 1);
		p.getPDP(1).add(pdp);
		ArrayList<TSPatNde> nds = p.getPNde(2);
		// n0 refers forward to node 1; n1 refers back to node 0 through its second reference.
		TSPatNde n0 = new TSPatNde(0, 0, new TSRefC(1), null), n1 = new TSPatNde(1, 4, null, new TSRefC(0));
		nds.addAll(Arrays.asList(n0, n1));
		n0.chgPDP(pdp);
		assertNull(n0.fndNxt(true, nds));
		assertNull(n1.fndNxt(false, nds));
		// One forward link to n1 has been counted.
		assertEquals(1, n1.incCnt(0));
		assertSame(n1, n0.chkNxt(true));
		assertNull(pdp.fndNde(route));
		assertTrue(pdp.isCorr());
		// The point's x stays at 10 while its height becomes the node's 6.
		assertEquals("-1 2 10 6 20", pdp.crPos().getPos(0));
		Iterator<String> it = n0.crDef(new ArrayList<>());
		// The missing back reference of n0 is written as 4294967295, -1 read as unsigned 32 bits.
		assertEquals("\t\tTrPathNode ( 00000000 1 4294967295 3 )", it.next());
		it = n1.crDef(new ArrayList<>());
		// n1 writes a TSPatN03 warning before its line.
		assertEquals(TSLogg.getMsg("TSPatN03", 1), it.next());
		assertEquals("\t\tTrPathNode ( 00000004 4294967295 0 0 )", it.next());
		assertEquals("\tTrackPDP ( -1 2 10.2 6 20 2 1 )", pdp.crDef(new ArrayList<>()).next());
	}

	@Test
	public void pathErrorsAreReported() {
		TSPatNde n0 = new TSPatNde(0, 0, new TSRefC(9), null);
		ArrayList<TSPatNde> nds = new ArrayList<>(Arrays.asList(n0));
		// Reference 9 names no node in the list, so fndNxt returns a message holding 9.
		assertEquals(TSLogg.getMsg("TSPatF01", 9), n0.fndNxt(true, nds));
		assertEquals(TSLogg.getMsg("TSPatN01", 0), n0.crDef(new ArrayList<>()).next());
		TSPatPDP out = new TSPatPDP(1, new TSQPos(5, 5, new TSPos()), 2, 0);
		// A point in quad 5 5, which is not in the route, is reported with its position.
		assertEquals(TSLogg.getMsg("TSPatP13", "5 5 0 0 0"), out.fndNde(route));
		TSNode far = new TSNode(0, 0);
		far.setPos(pos(11, 5, 20));
		route.getNde(1).add(far);
		TSPatPDP pdp = new TSPatPDP(2, pos(10, 5, 20), 2, 0);
		// The earlier match was 0.2 off in x; this node is 1 off in x, and no node is found.
		assertEquals(TSLogg.getMsg("TSPatP15", "-1 2 10 5 20"), pdp.fndNde(route));
		// The unbound point writes a message holding its number 2.
		assertEquals(TSLogg.getMsg("TSPatP23", 2), pdp.crDef(new ArrayList<>()).next());
	}
}
