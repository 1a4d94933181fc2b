<!DOCTYPE html>
<html><head><meta name="viewport" content="width=device-width"><title>What's new</title></head>
<body><h3>What's new in renbeLio</h3>
<ul><li>Fund screener and simulated portfolio</li><li>Biometric quick login</li><li>Realtime index board</li></ul>
</body></html>
