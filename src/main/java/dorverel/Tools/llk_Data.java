/*
 * Holds static board and settings tables, built once by static initializers when the class loads.
 * Level maps are written as six strings of eight characters, and toMap turns each into an 8 x 10
 * int grid with a blank outer ring. GK_Num has one settings row per level map, 30 of each, so a
 * level index picks both. ZY_num has one row per free-play difficulty and ZD_GuanKa_Num one per
 * custom size band. zd_num points at one of the custom rows and starts at the first.
 */
package dorverel.Tools;

/**
 * 连连看关卡数据
 * Boards are 8 rows x 10 columns with a blank outer ring; a cell above 0 takes a tile, -1 is an
 * obstacle, 0 stays empty; at most one obstacle a board, so that obstacles never make a pair. A
 * settings row is {plain kinds, hint-prop pairs, auto-remove-prop pairs, time limit ms,
 * reshuffle-prop pairs, hint charges, auto-remove charges, reshuffle charges, shift rule (-1 random)}.
 */
public class llk_Data {
	/** Row k is the pair of tile ids of kind k: 0..28 plain, 30 reshuffle, 31 hint, 32 obstacle, 33 auto-remove. */
	public static int[][] pt_linkData = new int[34][];
	static {
		// Each row holds its own index twice, for example row 30 is {30, 30}, so the pair for any
		// kind is one id repeated and a tile only matches its own kind.
		for (int k = 0; k < pt_linkData.length; k++) {
			pt_linkData[k] = new int[] { k, k };
		}
	}

	//关卡模式地图：6行8列的内部，'x' 图标，'#' 障碍，'.' 空
	private static final String[][] GK_MAP = {
		{ "........", "..xxxx..", "..x..x..", "..x..x..", "..xxxx..", "........" },
		{ "........", ".xxxxxx.", ".x....x.", ".x....x.", ".xxxxxx.", "........" },
		{ "........", ".xxxxxx.", ".xxxxxx.", ".xxxxxx.", ".xxxxxx.", "........" },
		{ "xxx..xxx", "xxx..xxx", "xx....xx", "xx....xx", "xxx..xxx", "xxx..xxx" },
		{ "xxxxxxxx", "x......x", "x.xxxx.x", "x.xxxx.x", "x......x", "xxxxxxxx" },
		{ ".xxxxxx.", "xxxxxxxx", "xx....xx", "xx....xx", "xxxxxxxx", ".xxxxxx." },
		{ "xxxx.xxx", "xxxx.xxx", "xxxx.xxx", "xxx.xxxx", "xxx.xxxx", "xxx.xxxx" },
		{ "xxxxxxxx", "xxxxxxxx", "........", "........", "xxxxxxxx", "xxxxxxxx" },
		{ "x.xxxx.x", "xxxxxxxx", "xx.#..xx", "xx....xx", "xxxxxxxx", "x.xxxx.x" },
		{ "xxxxxxxx", "xxxxxxxx", "xxx..xxx", "xxx..xxx", "xxxxxxxx", "xxxxxxxx" },
		{ "xx.xx.xx", "xx.xx.xx", "xx.xx.xx", "xx.xx.xx", "xx.xx.xx", "xx.xx.xx" },
		{ "xxxxxxxx", "x.xxxx.x", "xxxxxxxx", "xxxxxxxx", "x.xxxx.x", "xxxxxxxx" },
		{ "xxxxxxxx", "xxx#.xxx", "xxxxxxxx", "xxxxxxxx", "xxx..xxx", "xxxxxxxx" },
		{ "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx" },
		{ "xxxxxxxx", "xxxxxxxx", "xx....xx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx" },
		{ "xxxxxxxx", "xxxxxxxx", "xx.#xxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx" },
		{ "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx" },
		{ ".xxxxxx.", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", ".xxxxxx." },
		{ "xxxxxxxx", "xx#xxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxx.xx", "xxxxxxxx" },
		{ "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx" },
		{ "xxxxxxxx", "xxxxxxxx", "xxxx#xxx", "xxx.xxxx", "xxxxxxxx", "xxxxxxxx" },
		{ "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx" },
		{ "xxxxxxxx", "x#xxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxx.x", "xxxxxxxx" },
		{ "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx" },
		{ "xxxxxxxx", "xxx#.xxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx" },
		{ "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx" },
		{ "xxxxxxxx", "xx#xx.xx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx" },
		{ "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx" },
		{ "xxxxxxxx", "xxxxxxxx", "xxx#.xxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx" },
		{ "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx", "xxxxxxxx" },
	};
	/** 关卡地图 [关][行][列] */
	public static int[][][] GK_GuanKa_Data = new int[GK_MAP.length][][];
	static {
		// Runs once at class load, in index order, so GK_GuanKa_Data[i] is the grid for GK_MAP[i]
		// and also lines up with GK_Num[i].
		for (int i = 0; i < GK_MAP.length; i++) {
			GK_GuanKa_Data[i] = toMap(GK_MAP[i]);
		}
	}
	/** 关卡设置 */
	public static int[][] GK_Num = {
		{ 4, 0, 0, 30000, 0, 1, 1, 1, 0 },
		{ 6, 0, 0, 45000, 0, 1, 1, 1, 1 },
		{ 8, 1, 0, 60000, 0, 1, 1, 1, 3 },
		{ 10, 1, 0, 75000, 0, 1, 1, 1, 4 },
		{ 12, 1, 1, 80000, 0, 1, 1, 1, 5 },
		{ 12, 1, 1, 90000, 0, 1, 1, 1, 6 },
		{ 14, 1, 1, 100000, 1, 1, 1, 1, 7 },
		{ 14, 1, 1, 100000, 1, 1, 1, 1, 8 },
		{ 16, 1, 1, 110000, 1, 1, 1, 1, 9 },
		{ 16, 1, 1, 120000, 1, 1, 1, 1, 10 },
		{ 18, 1, 1, 120000, 1, 1, 1, 1, 11 },
		{ 18, 1, 1, 130000, 1, 1, 1, 1, 12 },
		{ 20, 1, 1, 140000, 1, 1, 1, 1, 13 },
		{ 20, 1, 1, 150000, 1, 1, 1, 1, 14 },
		{ 20, 1, 1, 140000, 1, 1, 1, 0, 2 },
		{ 22, 1, 1, 145000, 1, 1, 1, 0, 0 },
		{ 22, 1, 1, 145000, 1, 1, 0, 0, 1 },
		{ 22, 1, 1, 140000, 1, 1, 0, 0, 3 },
		{ 24, 1, 1, 140000, 1, 1, 0, 0, 4 },
		{ 24, 1, 1, 140000, 1, 1, 0, 0, 5 },
		{ 24, 1, 1, 135000, 1, 1, 0, 0, 6 },
		{ 24, 1, 1, 135000, 1, 0, 0, 0, 7 },
		{ 26, 1, 1, 130000, 1, 0, 0, 0, 8 },
		{ 26, 1, 1, 130000, 1, 0, 0, 0, 9 },
		{ 26, 1, 1, 125000, 1, 0, 0, 0, 10 },
		{ 28, 1, 1, 125000, 1, 0, 0, 0, 11 },
		{ 28, 1, 1, 120000, 1, 0, 0, 0, 12 },
		{ 29, 1, 1, 120000, 1, 0, 0, 0, 13 },
		{ 29, 1, 1, 115000, 1, 0, 0, 0, 14 },
		{ 29, 1, 1, 110000, 1, 0, 0, 0, -1 },
	};

	/** 自由模式地图 */
	public static int[][] ZY_GuanKa_Data = toMap(new String[] { "xxxxxxxx", "xxxxxxxx", "xxxxxxxx",
			"xxxxxxxx", "xxxxxxxx", "xxxxxxxx" });
	/** 自由模式设置：难度 低 中 高 */
	public static int[][] ZY_num = {
		{ 16, 2, 2, 180000, 2, 2, 2, 2, 0 },
		{ 22, 1, 1, 150000, 1, 1, 1, 1, -1 },
		{ 29, 1, 1, 120000, 1, 0, 0, 0, -1 },
	};

	/** 自定义模式设置：至多10、20、30块与更多 */
	public static int[][] ZD_GuanKa_Num = {
		{ 3, 0, 0, 20000, 0, 1, 1, 1, 0 },
		{ 6, 0, 0, 50000, 0, 1, 1, 1, 0 },
		{ 10, 1, 0, 80000, 0, 1, 1, 1, 0 },
		{ 16, 1, 1, 130000, 1, 1, 1, 1, 0 },
	};
	/** 当前自定义设置，由 llk 按块数选出 */
	public static int[] zd_num = ZD_GuanKa_Num[0];

	/**
	 * Sizes the grid from the row count and the first row's length, each plus 2, so every row must
	 * be as long as the first. Row 0, column 0 and the last row and column are never written and
	 * stay 0, which forms the blank ring. The string cell (r, c) lands at (r + 1, c + 1); for
	 * example an 'x' at row 0, column 2 becomes map[1][3] = 1.
	 */
	private static int[][] toMap(String[] rows) {
		int[][] map = new int[rows.length + 2][rows[0].length() + 2];
		for (int r = 0; r < rows.length; r++) {
			for (int c = 0; c < rows[r].length(); c++) {
				char ch = rows[r].charAt(c);
				// 'x' gives 1 (a tile), '#' gives -1 (the obstacle), and every other character,
				// '.' included, gives 0.
				map[r + 1][c + 1] = ch == 'x' ? 1 : ch == '#' ? -1 : 0;
			}
		}
		// Six strings of eight characters give an 8 x 10 grid, the size the level and free-play
		// boards use.
		return map;
	}
}
