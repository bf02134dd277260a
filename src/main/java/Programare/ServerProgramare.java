/*
 * Starts the service with the schedule given as A-B arguments and binds it in the naming service
 * as ServiciuProgramare.
 */
package Programare;

public class ServerProgramare
{

    public static void main(String[] args) throws Exception
    {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, null);
        org.omg.PortableServer.POA rootPOA = org.omg.PortableServer.POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        rootPOA.the_POAManager().activate();

        // orarul din argumentele de forma A-B
        String[] argumente = argumente(args);
        Interval[] orar = new Interval[argumente.length];
        for (int i = 0; i < argumente.length; i++)
        {
            orar[i] = citesteInterval(argumente[i]);
        }
        ServiciuProgramare serviciu = new ServiciuProgramareImpl(orar)._this(orb);

        // inregistrarea in serviciul de nume
        org.omg.CosNaming.NamingContextExt nume = org.omg.CosNaming.NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
        nume.rebind(nume.to_name("ServiciuProgramare"), serviciu);

        System.out.println("ServerProgramare pregatit");
        orb.run();
    }

    // argumentele fara optiunile -ORB si valorile lor
    static String[] argumente(String[] args)
    {
        java.util.List<String> rezultat = new java.util.ArrayList<>();
        for (int i = 0; i < args.length; i++)
        {
            if (args[i].startsWith("-ORB"))
            {
                i++;
            }
            else
            {
                rezultat.add(args[i]);
            }
        }
        return rezultat.toArray(new String[0]);
    }

    // un interval de forma A-B
    static Interval citesteInterval(String text)
    {
        String[] capete = text.split("-");
        return new Interval(Integer.parseInt(capete[0]), Integer.parseInt(capete[1]));
    }
}
