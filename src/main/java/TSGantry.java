/**
 * This class is used to store the parameter from level Gantry.
 */

class TSGantry extends TSUiD {
	protected static final String IdStr=" 3.2.230 01.03.2006";
/** The bit mask for "getCtl" */
	private static final int valMsk = 108527617;
/** The bit mask for "getCtl" */
	private static final int reqMsk = 6815745;
private static int addMsk = 33554432;
/** The names of the required elements */
	private static String[] reqNme = { "UiD", "FileName", "Position", "QDirection" };
/** The Name of an object */
	private String Nme = null;

	protected TSGantry() {
	}

/**
 * Calls the constructor of the parent.
 * @param Fnr index of the UiD-list
 * @param Optn the object option
 */
protected TSGantry(final int Fnr, final int Optn) {
	super(Fnr, 7, Optn);
	super.setOpt(7);
}

/**
 * Returns the old name-entry and sets, if delivered, the new one.
 */
protected String chgNme(final String szNme) {
	// A null argument keeps the name, so chgNme(null) only reads it.
	final String oNme = Nme;
	if (szNme != null) {
		Nme = szNme;
	}
	return oNme;
}

/**
 * Returns the mask (-code) for the requested item.
 */
protected int getCtl(final int item) {
	// Item 0 gives the required mask, 1 the value mask, and 2 the additional mask passed through
	// tstMsk. Other non-negative items give 0, negative ones -1.
	switch (item) {
		case 0:
			return reqMsk;
		case 1:
			return valMsk;
		case 2:
			return tstMsk(addMsk);
		default:
			if (item >= 0) {
				return 0;
			} else {
				return -1;
			}
	}
}

/** Returns the name of the required element for the index */
protected String getItem(final int pSub) {
	if (pSub >= 0 && pSub < reqNme.length) {
		return reqNme[pSub];
	}
	return null;
}
/**
 * Returns the type name of this object.
 */
protected String getName(final boolean full) {
	return "Gantry";
}

/**
 * Restricts the additional mask of this class.
 */
protected static void mskAdd(final int setMask) {
	// This only clears bits and is static, so a restriction applies to all Gantry objects and
	// cannot be undone.
	addMsk &= setMask;
	return;
}
/**
 * Returns the default entry name for the slot; slot 25 also clears the view.
 */
protected String setDef(final int slot, final int uid) {
	// For example, slot 26 with uid 3 gives "Gantry(3)-StaticDetailLevel". Other values
	// give null.
	switch (slot) {
	case 25:
		clrView(getVNrDef());
		return "Gantry("+uid+")-VDbId";
	case 26:
		return "Gantry("+uid+")-StaticDetailLevel";
	default:
		break;
	}
	return null;
}

protected final String toStr() {
	// A name never set shows as 'null'.
	return toStr(false)+":'" + Nme + "'}";
}
}
