package decor;

/** API 35: windows are edge to edge by default; the API 30 set-up still colours the bars. */
public class Api35SystemUtils extends Api30SystemUtils {
}
