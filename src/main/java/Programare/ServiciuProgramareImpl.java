/*
 * Servant of ServiciuProgramare: keeps in memory the schedule given at start and the intervals
 * occupied in it, each with the identifier that occupied it. An Interval stands for
 * [inceput, sfarsit) and is valid when inceput < sfarsit.
 */
package Programare;

public class ServiciuProgramareImpl extends ServiciuProgramarePOA
{

    // orarul dat la pornire; gol cand nu a fost specificat
    private final Interval[] orar;
    // intervalele ocupate dupa inceput: {sfarsit, identificator}
    private final java.util.TreeMap<Integer, int[]> ocupate = new java.util.TreeMap<>();

    // constructor
    public ServiciuProgramareImpl(Interval[] orar)
    {
        this.orar = orar;
    }

    public synchronized Interval[] obtineOrar() throws OrarNespecificat
    {
        verificaOrar();
        return orar;
    }

    public synchronized Interval[] obtineIntervaleOcupate() throws OrarNespecificat
    {
        verificaOrar();
        java.util.List<Interval> rezultat = new java.util.ArrayList<>();
        for (java.util.Map.Entry<Integer, int[]> ocupat : ocupate.entrySet())
        {
            rezultat.add(new Interval(ocupat.getKey(), ocupat.getValue()[0]));
        }
        return rezultat.toArray(new Interval[0]);
    }

    public synchronized Interval[] obtineIntervaleLibere() throws OrarNespecificat
    {
        verificaOrar();
        return libere().toArray(new Interval[0]);
    }

    public synchronized boolean ocupaInterval(int identificator, Interval interval) throws OrarNespecificat
    {
        verificaOrar();
        if (interval.inceput >= interval.sfarsit)
        {
            return false;
        }
        // se ocupa doar un interval aflat in intregime intr-un interval liber
        for (Interval liber : libere())
        {
            if (liber.inceput <= interval.inceput && interval.sfarsit <= liber.sfarsit)
            {
                ocupate.put(interval.inceput, new int[] {interval.sfarsit, identificator});
                return true;
            }
        }
        return false;
    }

    public synchronized boolean elibereazaInterval(int identificator, Interval interval) throws OrarNespecificat
    {
        verificaOrar();
        // se elibereaza doar exact intervalul ocupat de acelasi identificator
        int[] ocupat = ocupate.get(interval.inceput);
        if (ocupat == null || ocupat[0] != interval.sfarsit || ocupat[1] != identificator)
        {
            return false;
        }
        ocupate.remove(interval.inceput);
        return true;
    }

    private void verificaOrar() throws OrarNespecificat
    {
        if (orar.length == 0)
        {
            throw new OrarNespecificat("orarul nu a fost specificat");
        }
    }

    // orarul fara intervalele ocupate, ordonat dupa inceput
    private java.util.List<Interval> libere()
    {
        Interval[] sortat = orar.clone();
        java.util.Arrays.sort(sortat, java.util.Comparator.comparingInt(i -> i.inceput));
        java.util.List<Interval> rezultat = new java.util.ArrayList<>();
        for (Interval interval : sortat)
        {
            int inceput = interval.inceput;
            for (java.util.Map.Entry<Integer, int[]> ocupat : ocupate.subMap(interval.inceput, interval.sfarsit).entrySet())
            {
                if (inceput < ocupat.getKey())
                {
                    rezultat.add(new Interval(inceput, ocupat.getKey()));
                }
                inceput = ocupat.getValue()[0];
            }
            if (inceput < interval.sfarsit)
            {
                rezultat.add(new Interval(inceput, interval.sfarsit));
            }
        }
        return rezultat;
    }
}
