/*
 * Stand-in for oracle.jdbc.driver.OracleDriver (Oracle's JDBC driver, which cannot be had,
 * and the Oracle server it talks to). It accepts every jdbc:oracle: URL and any user and
 * connects to one in-memory H2 database in Oracle mode, created on first use from
 * mycotestdb-schema.sql and mycotestdb-sample.sql and kept for the life of the JVM; the host
 * named in the URL is never contacted. It translates what Oracle accepts and H2 rejects
 * (SELECT UNIQUE, ALTER SESSION SET CURRENT_SCHEMA, CREATE TYPE), hands out callable
 * statements that are OracleCallableStatements and result sets that are OracleResultSets,
 * and provides the stored function PFC_ORACLE.BFSPATH.
 */
package oracle.jdbc.driver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.BFILE;

public class OracleDriver implements Driver {

    private static final String H2_URL = "jdbc:h2:mem:fenlavio;MODE=Oracle;NON_KEYWORDS=VALUE;DB_CLOSE_DELAY=-1";
    private static final Pattern SELECT_UNIQUE = Pattern.compile("(?i)\\bselect(\\s+)unique\\b");
    private static final Pattern ALTER_SESSION =
            Pattern.compile("(?is)\\s*alter\\s+session\\s+set\\s+current_schema\\s*=\\s*(\\w+)\\s*;?\\s*");
    private static final Pattern CREATE_TYPE = Pattern.compile("(?is)\\s*create\\s+(or\\s+replace\\s+)?type\\b.*");
    private static boolean created = false;

    static {
        try {
            DriverManager.registerDriver(new OracleDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * A connection to the one H2 database, created and filled on first use,
     * with the given schema as its current schema.
     */
    public static synchronized Connection openDatabase(String schema) throws SQLException {
        Properties login = new Properties();
        login.setProperty("user", "sa");
        login.setProperty("password", "");
        org.h2.Driver h2 = new org.h2.Driver();
        if (!created) {
            Connection c = h2.connect(H2_URL, login);
            Statement s = c.createStatement();
            s.execute("RUNSCRIPT FROM 'classpath:/mycotestdb-schema.sql'");
            s.execute("RUNSCRIPT FROM 'classpath:/mycotestdb-sample.sql'");
            s.execute("CREATE SCHEMA PFC_ORACLE");
            s.execute("CREATE ALIAS PFC_ORACLE.BFSPATH FOR 'oracle.jdbc.driver.OracleDriver.bfspath'");
            c.close();
            created = true;
        }
        return h2.connect(H2_URL + ";SCHEMA=" + schema, login);
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        return (Connection) wrap(openDatabase("MYCOTESTDB"), Connection.class);
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith("jdbc:oracle:");
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    /** Oracle's SELECT UNIQUE is H2's SELECT DISTINCT. */
    static String translate(String sql) {
        return sql == null ? null : SELECT_UNIQUE.matcher(sql).replaceAll("SELECT$1DISTINCT");
    }

    private static Object wrap(Object target, Class type) {
        if (target instanceof CallableStatement) {
            type = OracleCallableStatement.class;
        } else if (target instanceof ResultSet) {
            type = OracleResultSet.class;
        }
        return Proxy.newProxyInstance(OracleDriver.class.getClassLoader(), new Class[]{type}, new Handler(target));
    }

    /** Hands every call to the H2 object, translating SQL and wrapping what comes back. */
    private static class Handler implements InvocationHandler {
        private final Object target;

        Handler(Object target) {
            this.target = target;
        }

        public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
            String name = m.getName();
            if (name.equals("getARRAY")) {
                java.sql.Array a = ((CallableStatement) target).getArray((Integer) args[0]);
                return a == null ? null : new ARRAY(a);
            }
            if (name.equals("getBFILE")) {
                String file = ((ResultSet) target).getString((Integer) args[0]);
                return file == null ? null : new BFILE(file);
            }
            if (target instanceof Statement && args != null && args.length == 1 && args[0] instanceof String
                    && (name.equals("executeQuery") || name.equals("execute"))) {
                String sql = (String) args[0];
                Matcher alter = ALTER_SESSION.matcher(sql);
                if (alter.matches()) {
                    ((Statement) target).execute("SET SCHEMA " + alter.group(1));
                    if (name.equals("execute")) {
                        return Boolean.FALSE;
                    }
                    sql = "SELECT 1 FROM DUAL WHERE 1=0";
                } else if (CREATE_TYPE.matcher(sql).matches()) {
                    return Boolean.FALSE;
                }
                args[0] = translate(sql);
            } else if (target instanceof Connection && args != null && args.length > 0
                    && (name.equals("prepareStatement") || name.equals("prepareCall"))) {
                args[0] = translate((String) args[0]);
            }
            Object result;
            try {
                result = m.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (result instanceof CallableStatement) {
                return wrap(result, CallableStatement.class);
            } else if (result instanceof PreparedStatement) {
                return wrap(result, PreparedStatement.class);
            } else if (result instanceof Statement) {
                return wrap(result, Statement.class);
            } else if (result instanceof ResultSet) {
                return wrap(result, ResultSet.class);
            }
            return result;
        }
    }

    /**
     * PFC_ORACLE.BFSPATH(source, target, maxDepth): breadth-first search from the compounds
     * named source, through the reactions they are substrates of, to those reactions' products,
     * until a compound named target is reached, using at most maxDepth reactions.
     * Returns the reaction ids of the path in order, empty when there is none.
     */
    public static Integer[] bfspath(Connection c, String source, String target, int maxDepth) throws SQLException {
        Map substrateOf = new HashMap();   // compound id -> reaction ids it is a substrate of
        Map products = new HashMap();      // reaction id -> product compound ids
        Statement s = c.createStatement();
        ResultSet rs = s.executeQuery("SELECT REACTIONID, COMPOUNDID, ROLEDESCRIPTION FROM MYCOTESTDB.GENREACTIONCOMPROLE"
                + " ORDER BY REACTIONID, COMPOUNDID");
        while (rs.next()) {
            Integer reaction = rs.getInt(1);
            Integer compound = rs.getInt(2);
            if ("Substrate".equals(rs.getString(3))) {
                list(substrateOf, compound).add(reaction);
            } else if ("Product".equals(rs.getString(3))) {
                list(products, reaction).add(compound);
            }
        }
        rs.close();
        Set goals = new HashSet(compoundIds(s, target));
        List frontier = compoundIds(s, source);
        s.close();

        Map reachedBy = new HashMap();     // compound id -> {previous compound id, reaction id}
        Set seen = new HashSet(frontier);
        for (int depth = 0; depth < maxDepth && !frontier.isEmpty(); depth++) {
            List next = new ArrayList();
            for (Object compound : frontier) {
                for (Object reaction : list(substrateOf, compound)) {
                    for (Object product : list(products, reaction)) {
                        if (seen.add(product)) {
                            reachedBy.put(product, new Object[]{compound, reaction});
                            if (goals.contains(product)) {
                                ArrayDeque path = new ArrayDeque();
                                for (Object at = product; reachedBy.containsKey(at); at = ((Object[]) reachedBy.get(at))[0]) {
                                    path.addFirst(((Object[]) reachedBy.get(at))[1]);
                                }
                                return (Integer[]) path.toArray(new Integer[0]);
                            }
                            next.add(product);
                        }
                    }
                }
            }
            frontier = next;
        }
        return new Integer[0];
    }

    private static List list(Map map, Object key) {
        List l = (List) map.get(key);
        if (l == null) {
            l = new ArrayList();
            map.put(key, l);
        }
        return l;
    }

    private static List compoundIds(Statement s, String name) throws SQLException {
        List ids = new ArrayList();
        if (name == null) {
            return ids;
        }
        ResultSet rs = s.executeQuery("SELECT C.COMPOUNDID FROM MYCOTESTDB.COMPOUND C, MYCOTESTDB.BIOCHEMOBJNAME B"
                + " WHERE C.METABIOCHEMOBJID = B.NAMEOFBIOCHEMOBJ AND B.NAMETYPE = 'Recommended' AND B.NAME = '"
                + name.replace("'", "''") + "' ORDER BY C.COMPOUNDID");
        while (rs.next()) {
            ids.add(rs.getInt(1));
        }
        rs.close();
        return ids;
    }
}
