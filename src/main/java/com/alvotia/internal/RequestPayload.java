/*
 * Mutable holder for one report, with one public field per collected section: device, OS, network,
 * security checks, sensors and app details. The fields are plain data with no logic, and each
 * starts null until a collector fills it. Scalars use boxed types such as Boolean, Long and
 * Integer, so an unset value stays null and can be told apart from false or zero. Lists and maps
 * hold their elements untyped, so their contents are not checked when stored.
 */
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class RequestPayload {
    public AppDetails appDetails;
    public EnvironmentInfo environment;
    public GravityInfo gravity;
    public OsBuildInfo osInfo;
    public SensorInfo sensor;
    public KeystoreInfo keystoreInfo;
    /**
     * Null means the check produced no result, not that the device is unrooted.
     */
    public Boolean isRooted;
    public String appId;
    public NetworkState netState;
    public String version;
    public AccessibilityInfo accessibilityInfo;
    public Boolean isServiceAvailable;
    public AudioInfo audioInfo;
    public Boolean isVpnActive;
    /**
     * A boxed Long, so an absent timestamp is null rather than 0.
     */
    public Long timestamp;
    public HistoryInfo historyInfo;
    public String versionName;
    public RootDetection rootDetection;
    public ProcessInfo processState;
    public TimeInfo stateInfo;
    public String token;
    public Boolean isVM;
    public List installedApps;
    public String deviceId;
    public Boolean isEmulator;
    public MetricsInfo metricsInfo;
    public String fingerprint;
    public String nonce;
    public String sessionId;
    public String userId;
    public VpnInfo vpnInfo;
    public List wifiNetworks;
    public ProxyInfo proxyInfo;
    public String locale;
    public Integer osVersion;
    public HookDetection hookDetection;
    public GeoLocation geoLocation;
    public Integer sensorCount;
    public DebugInfo debugInfo;
    public List scanResults;
    public InstallerInfo installerInfo;
    public PowerInfo powerInfo;
    public List bluetoothDevices;
    public String language;
    public NetworkInfo network;
    public TelephonyInfo telephonyInfo;
    public IdentifierInfo identInfo;
    public AppIntegrityInfo appIntegrityInfo;
    /**
     * Declared as ArrayList, unlike the List fields, so only ArrayList instances can be assigned.
     */
    public ArrayList locations;
    public VirtualizationInfo virtualizationInfo;
    public String region;
    public ProductInfo productInfo;
    public OverlayInfo overlayInfo;
    public ArrayList events;
    public ArrayList processes;
    public StorageInfo storageInfo;
    public Long uptime;
    public String timezone;
    public ScanConfig scanConfig;
    public String host;
    public UsbInfo usbInfo;
    public String path;
    public BatteryInfo batteryInfo;
    public List cellTowers;
    public TouchInfo touchInfo;
    public ConfigInfo configInfo;
    public String pushToken;
    public LocaleInfo localeInfo;
    public FontInfo fontInfo;
    public FileSystemInfo fileSystemInfo;
    public ArrayList certificates;
    public ArrayList libraries;
    public String dataVersion;
    public String manufacturer;
    public String model;
    public String brand;
    public List accounts;
    public String osName;
    public List permissions;
    public EmulatorInfo emulatorInfo;
    public ArrayList sessions;
    public String deviceModel;
    public String deviceBrand;
    public VirtualAppInfo virtualAppInfo;
    public GpuInfo gpuInfo;
    public CameraInfo cameraInfo;
    /**
     * A LinkedHashMap, so entries keep the order in which they were inserted.
     */
    public LinkedHashMap policyData;
    public SessionTag sessionTag;
    public Integer apiVersion;
    public DisplayInfo displayInfo;
    public FlagsInfo flagsInfo;
    public Boolean isTablet;
    public List features;
    public MemoryInfo memoryInfo;
    public String deviceManufacturer;
    public EmulatorSignals emulatorSignals;
    public GyroscopeInfo gyroscope;
    public ScreenInfo screenInfo;
    public UsageInfo usageInfo;
    public ReportSection reportSection;
    public MetadataValue metadata;
    public UsageValue usage;
    public RingerInfo ringerInfo;
    /**
     * Like every other field here, it is null until assigned.
     */
    public NetworkQuery networkQuery;
}
