/*
 * Holds one file entry's metadata (names and paths, timestamps, size, media dimensions, upload and
 * download progress, and UI flags) as a serializable, cloneable, comparable value. Most members
 * are plain accessors, but a few getters derive their result instead of returning the field.
 * getType reclassifies the entry from its path or name on every call and overwrites the stored
 * type. getWidth, getHeight and getSize never return less than 1, and getCtRealTime falls back
 * through two timestamps to the clock. equals matches on path, then on localPath, with a constant
 * hashCode, and ordering is handed to Compareutils.
 */
package com.jalterel.catdrive.projo;

import android.text.TextUtils;

import com.jalterel.catdrive.core.util.filetype.UtilsFileClass;
import com.jalterel.catdrive.dlna.cling.vo.DlnaDevice;
import com.jalterel.catdrive.utils.Compareutils;
import com.jalterel.catdrive.utils.FileManager;
import com.jalterel.catdrive.utils.FileUtil;

import java.io.Serializable;

public class BeanFile implements Serializable, Cloneable, Comparable<BeanFile> {

    private static final long serialVersionUID = -6883956220173276785L;
    private Long _id;

    private String compareName;
    /**
     * Returns "" instead of null, so callers can compare it without a null check.
     */
    public String getCompareName() {
        return compareName == null? "": compareName;
    }

    public void setCompareName(String compareName) {
        this.compareName = compareName;
    }
    private String name = "";
    private String path = "";
    private String localPath = "";
    private String dir = "";
    private long cttime = 0;
    private long time;
    private long size = 0;
    private String type = "";
    private int duration;
    private long udtime;


    private int uploadState = 0;
    private int downloadState = 0;


    private long width;
    private long height;
    private int has_exif = -1;
    private int currentChunk = 0; //上传用到的
    private int chunkCount = 1; //上传用到的
    private long downloadSize =0;

    private long sysTemId;
    private long id = 0;
    private String pid = "";
    private int state = 2;  //0格式不支持1封面，2无
    private String localnailPath = null;
    private String cation;
    private long uploadSize = 0;

    private boolean isReddot = false;

	private long lastSyTime = 0;

    
    private boolean cathas;
    private String catsn;
    private String latitude;
    private String longitude;

    private long fileFixDate = 0;
    private long fileCreateDate = 0;//文件创建时间
    private boolean isChecked = false;

    private String localNaiPath;

    private String backupContent;
    
	private boolean isDirectory = false;
	private boolean isBackUp = false;
	private DlnaDevice dlnaDevice;

	
	public String getBackupContent() {
		return backupContent;
	}

	public void setBackupContent(String backupContent) {
		this.backupContent = backupContent;
	}

	public BeanFile() {
	}

	public DlnaDevice getDlnaDevice() {
		return dlnaDevice;
	}

	public void setDlnaDevice(DlnaDevice dlnaDevice) {
		this.dlnaDevice = dlnaDevice;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	/**
	 * Copies each argument straight into its field with no checks. The parameter id fills _id,
	 * CATID fills id, and PID fills pid. Fields not in the list, such as compareName, isDirectory,
	 * md5 and gid, keep their defaults.
	 */
	public BeanFile(Long id, String name, String path, String localPath, String dir, long cttime,
			long time, long size, String type, int duration, long udtime,
			int uploadState, int downloadState, long width, long height,
			int has_exif, int currentChunk, int chunkCount, long downloadSize, long sysTemId, long CATID,
			String PID, int state,
			String localnailPath, boolean isReddot, long lastSyTime,
			String cation,
			long uploadSize, String catsn, String latitude,
			String longitude) {
		super();
		this._id = id;
		this.name = name;
		this.path = path;
		this.localPath = localPath;
		this.dir = dir;
		this.cttime = cttime;
		this.time = time;
		this.size = size;
		this.type = type;
		this.duration = duration;
		this.udtime = udtime;
		this.uploadState = uploadState;
		this.downloadState = downloadState;
		this.width = width;
		this.height = height;
		this.has_exif = has_exif;
		this.currentChunk = currentChunk;
		this.chunkCount = chunkCount;
		this.downloadSize = downloadSize;
		this.sysTemId = sysTemId;
		this.id = CATID;
		this.pid = PID;
		this.state = state;
		this.localnailPath = localnailPath;
		this.isReddot = isReddot;
		this.lastSyTime = lastSyTime;
		this.cation = cation;
		this.uploadSize = uploadSize;
		this.catsn = catsn;
		this.latitude = latitude;
		this.longitude = longitude;
	}
	
	
	public boolean isBackUp() {
		return isBackUp;
	}

	public void setBackUp(boolean isBackUp) {
		this.isBackUp = isBackUp;
	}

	public long getUploadSize() {
		return uploadSize;
	}

	public void setUploadSize(long uploadSize) {
		this.uploadSize = uploadSize;
	}

	public boolean isCathas() {
		return cathas;
	}

	public void setCathas(boolean cathas) {
		this.cathas = cathas;
	}

	public String getLocalnailPath() {
		return localnailPath;
	}

	public void setLocalnailPath(String localnailPath) {
		this.localnailPath = localnailPath;
	}

	public boolean isReddot() {
		return isReddot;
	}

	public void setReddot(boolean isReddot) {
		this.isReddot = isReddot;
	}

	public long getLastSyTime() {
		return lastSyTime;
	}

	public void setLastSyTime(long lastSyTime) {
		this.lastSyTime = lastSyTime;
	}

	public String getCation() {
		return cation;
	}

	public void setCation(String cation) {
		this.cation = cation;
	}

	public boolean isDate() {
		return isDate;
	}

	public void setDate(boolean isDate) {
		this.isDate = isDate;
	}

	/**
	 * Sets only path; name, localPath and the rest keep their field defaults, so equals and
	 * getType work from the path alone.
	 */
	public BeanFile(String path) {
		super();
		this.path = path;
	}

	private boolean isDate;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	private boolean ishead = false;//如果是头文件

	/**
	 * Builds a header entry: the one path string is copied into path, localPath and name, and
	 * length is stored in both _id and id. For example, ishead true, path "x", length 5 gives name
	 * "x", _id 5 and id 5.
	 */
	public BeanFile(boolean ishead, String path, int length) {
		super();
		this.ishead = ishead;
		this.path = path;
        this.localPath = path;
		this.name = path;
		this._id = (long) length;
		this.id = length;
	}

	public boolean ishead() {
		return ishead;
	}

	public void setIshead(boolean ishead) {
		this.ishead = ishead;
	}

	public long getSysTemId() {
		return sysTemId;
	}

	public void setSysTemId(long systemid) {
		this.sysTemId = systemid;
	}

	public long getDownloadSize() {
		return downloadSize;
	}

	public void setDownloadSize(long downloadSize) {
		this.downloadSize = downloadSize;
	}

	public int getChunkCount() {
		return chunkCount;
	}

	public void setChunkCount(int chunkCount) {
		this.chunkCount = chunkCount;
	}

	public int getCurrentChunk() {
		return currentChunk;
	}

	public void setCurrentChunk(int currentChunk) {
		// Negative chunk indexes are stored as 0; for example, setCurrentChunk(-3) leaves
		// currentChunk at 0, while 4 is kept as 4.
		this.currentChunk = currentChunk < 0? 0 : currentChunk;
	}

	public Long get_id() {
		return _id;
	}

	public void set_id(Long _id) {
		this._id = _id;
	}
	/**
	 * Width 0 or negative is reported as 1, so this never returns less than 1; getRealWidth gives
	 * the stored value.
	 */
	public long getWidth() {
		return width <= 0? 1: width;
	}
	/**
	 * Returns the stored width unclamped, so it can be 0 or negative where getWidth would return
	 * 1.
	 */
	public long getRealWidth()
	{
		return width;
	}
	public void setWidth(long width) {
		this.width = width;
	}

	public long getRealHeight() {
		return height;
	}

	/**
	 * Height 0 or negative is reported as 1; for example, an unset height of 0 gives 1, and
	 * getRealHeight still gives 0.
	 */
	public long getHeight() {
		return height <= 0? 1: height;
	}

	public void setHeight(long height) {
		this.height = height;
	}

	public int getHas_exif() {
		return has_exif;
	}

	public void setHas_exif(int has_exif) {
		this.has_exif = has_exif;
	}

	public int getDownloadState() {
		return downloadState;
	}

	public void setDownloadState(int downloadState) {
		this.downloadState = downloadState;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	public int getUploadState() {
		return uploadState;
	}

	public void setUploadState(int uploadState) {
		this.uploadState = uploadState;
	}


	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public long getCttime() {
		return cttime;
	}

	public void setCttime(long cttime) {
		this.cttime = cttime;
	}


	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getGid() {
		return gid;
	}

	public void setGid(int gid) {
		this.gid = gid;
	}

	/**
	 * Derives the type on every call and writes it into the type field, so a value from setType or
	 * the constructor lasts only until the next getType. The path is used when non-empty,
	 * otherwise the name. If both are empty, it returns "" and leaves the field untouched.
	 */
	public String getType() {
		String thePath = TextUtils.isEmpty(path)? name: path;
		if (TextUtils.isEmpty(thePath)) {
			return "";
		}
		// A trailing slash or the isDirectory flag wins before any extension check. For example,
		// path "music/" gives "dir" whatever UtilsFileClass would say. Unmatched names end in
		// "file".
		if (thePath.endsWith("/") || isDirectory()) {
			type = "dir";
		} else if (UtilsFileClass.isHasPicClass(thePath)) {
			type = "pic";
		} else if (UtilsFileClass.isHasMusicClass(thePath)) {
			type = "audio";
		} else if (UtilsFileClass.isHasVideoClass(thePath)) {
			type = "video";
		} else if (UtilsFileClass.isHasDocClass(thePath)) {
			type = "doc";
		} else {
			type = "file";
		}
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	private int gid;


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getUdtime() {
        return udtime;
    }

    public void setUdtime(long udtime) {
        this.udtime = udtime;
    }

    private String md5;
    public String getMd5() {
        return md5;
    }
    public void setMd5(String MD5) {
        this.md5 = MD5;
    }

	public String getPerm() {
		return perm;
	}

	public void setPerm(String perm) {
		this.perm = perm;
	}

	private String perm;
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getPath() {
        return TextUtils.isEmpty(path) ? "" : path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getFileFixDate() {
        return fileFixDate;
    }

    public void setFileFixDate(long modified) {
        this.fileFixDate = modified;
    }

	public long getFileCreateDate() {
		return fileCreateDate;
	}

	public void setFileCreateDate(long fileCreateDate) {
		this.fileCreateDate = fileCreateDate;
	}

	public boolean isDirectory() {
		return isDirectory;
	}

	public void setDirectory(boolean isDirectory) {
		this.isDirectory = isDirectory;
	}

	// 文件大小
	public long getSize() {
		// Unset or non-positive sizes come back as 1, so this never returns less than 1.
		return size <= 0 ? 1: size;
	}

	// 文件大小
	public String getFileSize() {
		// Formats the raw size field, not the clamped getSize value.
		return FileUtil.forMatSize(size);
	}

	/**
	 * uid gid stuff
	 */
	private int uid;

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getCatsn() {
		return catsn;
	}

	public void setCatsn(String catsn) {
		this.catsn = catsn;
	}

	@Override
	public int compareTo(BeanFile another) {
		// The arguments are passed in reverse order, so this ordering is the opposite of
		// Compareutils.compare(this, another).
		return Compareutils.compare(another, this);
	}

	/**
	 * Two BeanFiles are equal when both paths are non-empty and match. Otherwise, when both local
	 * paths are non-empty, the local paths decide. In all other cases the result is false,
	 * including comparing an entry that has neither path set with itself. Non-BeanFile arguments
	 * fall back to identity via Object.equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (o instanceof BeanFile) {
			if (!TextUtils.isEmpty(getPath()) && !TextUtils.isEmpty(((BeanFile) o).getPath())) {
				return getPath().equals(((BeanFile) o).getPath());
			} else {
				if (!TextUtils.isEmpty(getLocalPath()) && !TextUtils.isEmpty(((BeanFile) o).getLocalPath())) {
					return getLocalPath().equals(((BeanFile) o).getLocalPath());
				} else {
					return false;
				}
			}
		} else {
			return super.equals(o);
		}
	}

	@Override
	public String toString() {
		return "BeanFile{" +
                ", _id=" + _id +
                ", name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", localPath='" + localPath + '\'' +
                ", dir='" + dir + '\'' +
                ", cttime=" + cttime +
                ", time=" + time +
                ", size=" + size +
                ", type='" + type + '\'' +
                ", duration=" + duration +
                ", udtime=" + udtime +
                ", uploadState=" + uploadState +
                ", downloadState=" + downloadState +
                ", width=" + width +
                ", height=" + height +
                ", has_exif=" + has_exif +
                ", currentChunk=" + currentChunk +
                ", chunkCount=" + chunkCount +
                ", downloadSize=" + downloadSize +
                ", sysTemId=" + sysTemId +
                ", id=" + id +
                ", pid='" + pid + '\'' +
                ", state=" + state +
                ", localnailPath='" + localnailPath + '\'' +
				", uploadSize=" + uploadSize +
				", catsn='" + catsn + '\'' +
				", isChecked=" + isChecked +
				", localNaiPath='" + localNaiPath + '\'' +
				'}';
	}

	@Override
	public BeanFile clone() {
		BeanFile o = null;
		try {
			// Object.clone makes a shallow copy, so the clone shares references such as dlnaDevice
			// with the source. Because the class implements Cloneable, super.clone does not throw
			// here.
			o = (BeanFile)super.clone();
		} catch(CloneNotSupportedException e) {

		}
		return o;
	}
	public int seletepostion = 0;
	public int getSeletepostion() {
		return seletepostion;
	}

	public void setSeletepostion(int seletepostion) {
		this.seletepostion = seletepostion;
	}

	@Override
	public int hashCode() {
		// Every instance has the same hash, which keeps hashCode consistent with the path-based
		// equals. Hash-based collections therefore put all BeanFiles in one bucket and tell them
		// apart only through equals.
		return 2;
	}

	/**
	 * Reads the same isReddot field as isReddot(); setIsReddot and setReddot likewise write one
	 * field.
	 */
	public boolean getIsReddot() {
		return isReddot;
	}

	public void setIsReddot(boolean isRedDot) {
		this.isReddot = isRedDot;
	}

	public long getCtRealTime() {
		// Falls back from cttime to udtime, and then to the current time, when each is 0. For
		// example, cttime 0 and udtime 1500 returns 1500, and both 0 returns
		// System.currentTimeMillis().
		long time = getCttime();
		if (time == 0) {
			time = getUdtime();
		}
		if (time == 0) {
			time = System.currentTimeMillis();
		}
		return time;
	}

	public boolean isDownLoad() {
		// True exactly when the local path is null or empty.
		return TextUtils.isEmpty(getLocalPath());
	}

	public boolean isLocal() {
		// Reads the raw path field rather than getPath, and treats any path not starting with
		// "http" as local.
		return !path.startsWith("http");
	}

	public int getRotationDegree() {
		// The name is lowercased, so ".NEF" and ".CR2" also match. Any other extension returns 0
		// regardless of has_exif.
		String extension = getName().toLowerCase();
		int degree = 0;
		if (!TextUtils.isEmpty(extension) && (
				extension.endsWith(".nef") || extension.endsWith(".cr2"))) {
			// has_exif 1, 2 and 3 map to 90, 180 and 270 degrees. Any other value, including the
			// default -1, gives 0. For example, "IMG.CR2" with has_exif 2 returns 180.
			if (has_exif != 0) {
				if (has_exif == 1) {
					degree = 90;
				} else if (has_exif == 2) {
					degree = 180;
				} else if (has_exif == 3) {
					degree = 270;
				}
			}
		}
		return degree;
	}

	public boolean isDir() {
		// Paths under FileManager.mSDCardPath rely only on the isDirectory flag. Any other path
		// uses getType, which also counts a trailing slash, so "remote/dir/" is a directory even
		// with the flag false.
		return path.startsWith(FileManager.mSDCardPath) ?
				isDirectory : TextUtils.equals(getType(), "dir");
	}
}
