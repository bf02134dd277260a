/*
 * Calls the servant through the generated stub and ServiciuProgramarePOA._invoke, with an ORB
 * and RootPOA in the test's process, as the server joins them.
 */
package Programare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class ServiciuProgramareImplTest
{

    private static org.omg.CORBA.ORB orb;

    @org.junit.BeforeClass
    public static void pornesteOrb() throws Exception
    {
        orb = org.omg.CORBA.ORB.init(new String[0], null);
        org.omg.PortableServer.POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
    }

    @org.junit.AfterClass
    public static void opresteOrb()
    {
        orb.destroy();
    }

    // serviciul cu orarul 9-12 14-18
    private static ServiciuProgramare serviciu()
    {
        return new ServiciuProgramareImpl(new Interval[] {new Interval(14, 18), new Interval(9, 12)})._this(orb);
    }

    private static String text(Interval[] intervale)
    {
        StringBuilder rezultat = new StringBuilder();
        for (Interval interval : intervale)
        {
            rezultat.append(interval.inceput).append('-').append(interval.sfarsit).append(' ');
        }
        return rezultat.toString().trim();
    }

    @org.junit.Test
    public void obtineOrar() throws Exception
    {
        assertEquals("14-18 9-12", text(serviciu().obtineOrar()));
    }

    @org.junit.Test
    public void obtineIntervaleOcupate() throws Exception
    {
        ServiciuProgramare serviciu = serviciu();
        serviciu.ocupaInterval(1, new Interval(14, 15));
        serviciu.ocupaInterval(2, new Interval(10, 11));
        assertEquals("10-11 14-15", text(serviciu.obtineIntervaleOcupate()));
    }

    @org.junit.Test
    public void obtineIntervaleLibere() throws Exception
    {
        ServiciuProgramare serviciu = serviciu();
        serviciu.ocupaInterval(7, new Interval(10, 11));
        assertEquals("9-10 11-12 14-18", text(serviciu.obtineIntervaleLibere()));
    }

    @org.junit.Test
    public void ocupaInterval() throws Exception
    {
        ServiciuProgramare serviciu = serviciu();
        assertTrue(serviciu.ocupaInterval(7, new Interval(9, 12)));
        assertEquals("9-12", text(serviciu.obtineIntervaleOcupate()));
    }

    @org.junit.Test
    public void elibereazaInterval() throws Exception
    {
        ServiciuProgramare serviciu = serviciu();
        serviciu.ocupaInterval(7, new Interval(10, 11));
        assertTrue(serviciu.elibereazaInterval(7, new Interval(10, 11)));
        assertEquals("9-12 14-18", text(serviciu.obtineIntervaleLibere()));
    }

    @org.junit.Test
    public void ocupaRefuzaIntervalSuprapusInAfaraOrarululuiSauInvalid() throws Exception
    {
        ServiciuProgramare serviciu = serviciu();
        serviciu.ocupaInterval(7, new Interval(10, 11));
        assertFalse(serviciu.ocupaInterval(8, new Interval(10, 11)));
        assertFalse(serviciu.ocupaInterval(8, new Interval(9, 11)));
        assertFalse(serviciu.ocupaInterval(8, new Interval(11, 13)));
        assertFalse(serviciu.ocupaInterval(8, new Interval(12, 14)));
        assertFalse(serviciu.ocupaInterval(8, new Interval(11, 11)));
        assertFalse(serviciu.ocupaInterval(8, new Interval(12, 11)));
        assertEquals("10-11", text(serviciu.obtineIntervaleOcupate()));
        // intervalele sunt [inceput, sfarsit): cel alaturat se poate ocupa
        assertTrue(serviciu.ocupaInterval(8, new Interval(11, 12)));
    }

    @org.junit.Test
    public void elibereazaRefuzaAltIdentificatorSauAltInterval() throws Exception
    {
        ServiciuProgramare serviciu = serviciu();
        serviciu.ocupaInterval(7, new Interval(10, 11));
        assertFalse(serviciu.elibereazaInterval(8, new Interval(10, 11)));
        assertFalse(serviciu.elibereazaInterval(7, new Interval(10, 12)));
        assertFalse(serviciu.elibereazaInterval(7, new Interval(14, 15)));
        assertEquals("10-11", text(serviciu.obtineIntervaleOcupate()));
    }

    @org.junit.Test
    public void orarNespecificatAjungeLaApelant()
    {
        ServiciuProgramare serviciu = new ServiciuProgramareImpl(new Interval[0])._this(orb);
        assertThrows(OrarNespecificat.class, () -> serviciu.obtineOrar());
        assertThrows(OrarNespecificat.class, () -> serviciu.obtineIntervaleOcupate());
        assertThrows(OrarNespecificat.class, () -> serviciu.obtineIntervaleLibere());
        assertThrows(OrarNespecificat.class, () -> serviciu.ocupaInterval(7, new Interval(10, 11)));
        assertThrows(OrarNespecificat.class, () -> serviciu.elibereazaInterval(7, new Interval(10, 11)));
    }
}
